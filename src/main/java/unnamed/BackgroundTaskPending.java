package unnamed;

/**
 * Switch cases of BackgroundTask.invoke that are app code of screens and features not in the
 * build yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of
 * the build until their issue brings each case back into BackgroundTask.java.
 */
final class BackgroundTaskPending {
    Object invoke() {
        switch (selector) {
                case 4:
                    {
                        KitEntry kit = (KitEntry) first;
                        MutableCell pendingKit = (MutableCell) second;
                        ScreenRouter router = (ScreenRouter) third;
                        // The kit is unlocked and the event logged before the pending cell is
                        // cleared and the kit is opened.
                        String id = kit.id;
                        KitUnlockStore.unlockKit(id);
                        Map equal = Collections.singletonMap("kit_id", id);
                        Analytics.logEvent("kit_unlocked_by_ad", equal);
                        pendingKit.setValue(null);
                        KitsUiKt.openKit(router, kit);
                        return unit;
                    }
                case 5:
                    {
                        Activity activity = (Activity) first;
                        KitEditorModel model = (KitEditorModel) second;
                        ScreenRouter router = (ScreenRouter) third;
                        // The ad is shown only when an activity exists. The update runs only when
                        // a kit is loaded.
                        if (activity != null) {
                            String adUnitId = "ca-app-pub-0000000000000000/0000000001";
                            ActivityNav.showAd(activity, adUnitId, null);
                        }
                        NavAction onComplete = new NavAction(router, 0);
                        UserKit userKit = (UserKit) model.kitState.getValue();
                        if (userKit != null) {
                            CoroutineRunner.launch(ModelScopes.scopeOf(model), null, new KitUpdateBlock(model, onComplete, userKit, null), 3);
                        }
                        return unit;
                    }
                case 6:
                    {
                        KitEditorModel model = (KitEditorModel) first;
                        ReadableCell nameCell = (MutableCell) second;
                        MutableCell dialogVisible = (MutableCell) third;
                        String str = (String) nameCell.getValue();
                        StateCell kitState = model.kitState;
                        UserKit userKit = (UserKit) kitState.getValue();
                        // With no kit loaded the state is set to null; the dialog is hidden either
                        // way.
                        kitState.setState(userKit != null ? UserKit.copy(userKit, str, null, null, null, 0L, 0L, 509) : obj);
                        dialogVisible.setValue(Boolean.FALSE);
                        return unit;
                    }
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
                case 11:
                    {
                        LockState lockState = (LockState) first;
                        ArgAction onSelect = (ArgAction) second;
                        LayoutSlot slot = (LayoutSlot) third;
                        // Selection is ignored while LOCKED.
                        if (lockState != LockState.LOCKED) {
                            onSelect.invoke(slot.layout);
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
                case 16:
                    {
                        FlagRef started = (FlagRef) first;
                        BackingPlayerModel player = (BackingPlayerModel) second;
                        TimeSource clock = (TimeSource) third;
                        // The start time is recorded before playback begins.
                        started.value = true;
                        player.backingStart = clock.now();
                        DrumEngine drumEngine = player.engine;
                        drumEngine.setBackingVolume(((Number) AudioPrefs.accompanimentVolume.getValue()).floatValue());
                        drumEngine.startBacking();
                        StateCell durationState = player.backingDuration;
                        Long l = drumEngine.backingDurationMs();
                        durationState.updateState(null, l);
                        StateCell activeState = player.backingActive;
                        Boolean boolean2 = Boolean.TRUE;
                        activeState.updateState(null, boolean2);
                        StateCell idleState = player.backingIdle;
                        Boolean boolean3 = Boolean.FALSE;
                        idleState.updateState(null, boolean3);
                        // Any earlier progress job is cancelled before a new one is launched, so
                        // one job tracks the backing at a time.
                        TaskHandle progressJob = player.progressJob;
                        if (progressJob != null) {
                            progressJob.cancel(null);
                        }
                        player.progressJob = CoroutineRunner.launch(ModelScopes.scopeOf(player), null, new PlayerTask(player, null, 9), 3);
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
                case 19:
                    {
                        ActionBlock onlineCheck = (ActionBlock) first;
                        Context context2 = (Context) second;
                        String str5 = (String) third;
                        // The toast shows only when the check returns false.
                        if (!(Boolean) onlineCheck.invoke()) {
                            Toast.makeText(context2, str5, 0).show();
                        }
                        return unit;
                    }
                case 20:
                    {
                        StoreItem item = (StoreItem) first;
                        Context context3 = (Context) second;
                        String str6 = (String) third;
                        // An already unlocked item changes nothing. A price of 0 or less unlocks
                        // without charge. Too few coins only logs and toasts, with no state
                        // change.
                        int price = item.price;
                        String id2 = item.id;
                        StateCell unlockedIds = StoreState.unlockedIds;
                        if (!((Set) unlockedIds.getValue()).contains(id2)) {
                            if (price > 0) {
                                StateCell coins = CoinWallet.coins;
                                if (((Number) coins.getValue()).intValue() < price) {
                                    ValuePair[] params = new ValuePair[3];
                                    int coinCount = ((Number) CoinWallet.coinTotal.flow.getValue()).intValue();
                                    params[0] = new ValuePair("item_id", id2);
                                    String priceText = String.valueOf(price);
                                    params[1] = new ValuePair("price", priceText);
                                    String coinsText = String.valueOf(coinCount);
                                    params[2] = new ValuePair("coins", coinsText);
                                    Analytics.logEvent("store_purchase_blocked", MapBuilders.mapOf(params));
                                    Toast.makeText(context3, str6, 0).show();
                                    return unit;
                                }
                                // Coins are deducted and saved before the unlock is recorded.
                                coins.updateState(null, ((Number) coins.getValue()).intValue() - price);
                                SharedPreferences sharedPreferences = CoinWallet.prefs;
                                if (sharedPreferences == null) {
                                    // prefs must be set before any purchase.
                                    LateInit.failUninitialized("prefs");
                                    throw null;
                                }
                                sharedPreferences.edit().putInt("coins", ((Number) coins.getValue()).intValue()).apply();
                            }
                            LinkedHashSet updated = SetOps.plus((Set) unlockedIds.getValue(), id2);
                            unlockedIds.updateState(null, updated);
                            SharedPreferences sharedPreferences2 = StoreState.prefs;
                            if (sharedPreferences2 == null) {
                                LateInit.failUninitialized("prefs");
                                throw null;
                            }
                            sharedPreferences2.edit().putStringSet("unlocked_ids", updated).apply();
                            ValuePair[] params = new ValuePair[2];
                            params[0] = new ValuePair("item_id", id2);
                            String priceText = String.valueOf(price);
                            params[1] = new ValuePair("price", priceText);
                            Analytics.logEvent("store_purchase", MapBuilders.mapOf(params));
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
