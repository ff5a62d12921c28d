/*
 * Holds further actions chosen by selector. Each case casts first, second and third to its own
 * input types and returns unit once its work is started. The cases update the selection and level
 * state, start or hand off an ad flow, set one of two UI flags, or open a link. They share nothing
 * but the three fields.
 */
package unnamed;

/**
 * Switch cases of BackgroundTask.invoke that nothing in the build reaches, kept out of the build
 * (README).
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
                        // An empty list leaves only the removal and the persist. A key already in
                        // levels is overwritten with a new pair.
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
                        // Either way, the same action object is used, so its effect is the same
                        // once it runs.
                        if (activity != null) {
                            String str2 = "ca-app-pub-0000000000000000/0000000002";
                            ActivityNav.showAd(activity, str2, action);
                        } else {
                            action.invoke();
                        }
                        return unit;
                    }
                case 13:
                    {
                        MutableCell adCell = (MutableCell) first;
                        MutableCell loadingCell = (MutableCell) second;
                        AdRequestInfo requestInfo = (AdRequestInfo) third;
                        // Requests a new ad only while none is held.
                        if ((ads_mobile_sdk.bu1) adCell.getValue() == null) {
                            // Nothing happens while adCell holds a value, however many times this
                            // case runs.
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
                            // Exactly one of the two cells is set, and only ever to true; neither
                            // is reset here.
                            whenTrue.setValue(Boolean.TRUE);
                        } else {
                            whenFalse.setValue(Boolean.TRUE);
                        }
                        return unit;
                    }
                default:
                    {
                        // Every selector other than 7, 10, 13 and 17 reaches this case.
                        ActionBlock onDone = (ActionBlock) first;
                        Context context4 = (Context) second;
                        HouseAd squareAd = (HouseAd) third;
                        // onDone runs whether or not the link opens.
                        AdLoader.updateClock();
                        try {
                            // Any exception here, whether from parsing a null URL or from
                            // startActivity finding no app for the link, is swallowed by the catch
                            // below.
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
