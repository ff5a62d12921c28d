package unnamed;

/**
 * Switch cases of BackgroundTask.invoke that are app code of screens and features not in the
 * build yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of
 * the build until their issue brings each case back into BackgroundTask.java.
 */
final class BackgroundTaskPending {
    Object invoke() {
        switch (selector) {
                case 7:
                    {
                        String str = (String) first;
                        List list = (List) second;
                        ObservableMap levels = (ObservableMap) third;
                        // The id is dropped from the selection and persisted before each listed
                        // key is reset to the pair 1.0, 0.0.
                        SelectionStore.selectedIds.remove(str);
                        SelectionStore.persist();
                        for (String key : (List<String>) list) {
                            Float f = 1.0F;
                            Float f1 = 0.0F;
                            levels.put(key, new ValuePair(f, f1));
                        }
                        return unit;
                    }
                case 10:
                    {
                        Activity activity = (Activity) first;
                        RewardModel rewardModel = (RewardModel) second;
                        ScreenRouter router = (ScreenRouter) third;
                        // With no activity the action runs at once; otherwise it is handed to
                        // showAd.
                        DeferredAction action = new DeferredAction(17, rewardModel, router);
                        if (activity != null) {
                            String str2 = "ca-app-pub-0000000000000000/0000000002";
                            ActivityNav.showAd(activity, str2, action);
                        } else {
                            action.invoke();
                        }
                        return unit;
                    }
                case 12:
                    {
                        ListScrollState listState = (ListScrollState) first;
                        List list2 = (List) second;
                        List list3 = (List) third;
                        ViewportInfo viewport = listState.layoutInfo();
                        // Center of the viewport. For example, 0..1000 gives 500, and an item at
                        // offset 400 with size 200 has distance 0.
                        int center = (viewport.viewportStart + viewport.viewportEnd) / 2;
                        Iterator it2 = ((Iterable) viewport.visibleItems).iterator();
                        // pick the visible item whose middle is nearest to the viewport's middle
                        if (it2.hasNext()) {
                            obj = it2.next();
                            if (it2.hasNext()) {
                                VisibleItem item = (VisibleItem) obj;
                                int offset = item.offset;
                                int distance = Math.abs(item.size / 2 + offset - center);
                                do {
                                    Object next = it2.next();
                                    VisibleItem candidate = (VisibleItem) next;
                                    int candidateOffset = candidate.offset;
                                    int candidateDistance = Math.abs(candidate.size / 2 + candidateOffset - center);
                                    // Only a strictly smaller distance replaces the pick, so on a
                                    // tie the earlier item wins.
                                    if (distance > candidateDistance) {
                                        obj = next;
                                        distance = candidateDistance;
                                    }
                                } while (it2.hasNext());
                            }
                        }
                        VisibleItem closest = (VisibleItem) obj;
                        // With no visible item, row index 0 is used.
                        List list4 = (List) ListOps.getOrNull(list2, closest != null ? closest.index : i);
                        if (list4 == null) {
                            list4 = EmptyLists.EMPTY;
                        }
                        int last = list4.size() - 1;
                        // Takes slot index min(size - 1, 1): 0 for one slot and 1 for two or more.
                        // An empty row gives -1.
                        LayoutSlot slot = (LayoutSlot) ListOps.getOrNull(list4, last <= 1 ? last : flag);
                        TrackLayout trackLayout;
                        int position;
                        if (slot != null && (trackLayout = slot.layout) != null) {
                            position = trackLayout.position;
                        } else {
                            // Fallback to the first layout of list3 when no slot or layout is
                            // found.
                            position = ((TrackLayout) ListOps.first(list3)).position;
                        }
                        return position;
                    }
                case 13:
                    {
                        MutableCell adCell = (MutableCell) first;
                        MutableCell loadingCell = (MutableCell) second;
                        AdRequestInfo requestInfo = (AdRequestInfo) third;
                        // Requests a new ad only while none is held.
                        if ((ads_mobile_sdk.bu1) adCell.getValue() == null) {
                            AppUiUtils.requestAd(loadingCell, requestInfo, adCell);
                        }
                        return unit;
                    }
                case 17:
                    {
                        ReadableCell condition = (ReadableCell) first;
                        MutableCell whenTrue = (MutableCell) second;
                        MutableCell whenFalse = (MutableCell) third;
                        // A null condition fails on unboxing.
                        if ((Boolean) condition.getValue()) {
                            whenTrue.setValue(Boolean.TRUE);
                        } else {
                            whenFalse.setValue(Boolean.TRUE);
                        }
                        return unit;
                    }
                default:
                    {
                        ActionBlock onDone = (ActionBlock) first;
                        Context context4 = (Context) second;
                        HouseAd squareAd = (HouseAd) third;
                        // onDone runs whether or not the link opens.
                        AdLoader.updateClock();
                        try {
                            context4.startActivity(new Intent("android.intent.action.VIEW",
                                    Objects.requireNonNull(Uri.parse(squareAd.targetUrl))));
                        } catch (Throwable th) {
                            // a link that cannot be opened is ignored
                        }
                        onDone.invoke();
                        return unit;
                    }
        }
    }
}
