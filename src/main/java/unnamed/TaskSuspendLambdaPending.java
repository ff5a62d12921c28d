/*
 * Holds two cases each of TaskSuspendLambda's create, invoke and invokeSuspend. Case 6 captures
 * two ObservableStates and a NativeAdConfig and passes them to AppUiUtils.loadNativeAd. Case 10
 * captures a PrefsHolder and two strings and puts that pair into the holder's store. Each invoke
 * calls create and then invokeSuspend with unit, so the three captured values travel from create's
 * arguments into the suspend body.
 */
package unnamed;


/**
 * Cases of TaskSuspendLambda that nothing in the build reaches (6: a native ad load, 10: a
 * preference write), kept out of the build (README).
 */
final class TaskSuspendLambdaPending {
    // the cases of Continuation create

            case 6:
                /**
                 * The last argument picks the body that invokeSuspend runs, so 6 here must match
                 * invokeSuspend's case 6 below.
                 */
                return new TaskSuspendLambda((ObservableState) primary, (NativeAdConfig) secondary, (ObservableState) tertiary, iq, 6);
            case 10:
                return new TaskSuspendLambda((PrefsHolder) primary, (String) secondary, (String) tertiary, iq, 10);
    // the cases of Object invoke

            case 6:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
            case 10:
                ((TaskSuspendLambda) create((Continuation) obj2, (CoroutineScopeRef) obj)).invokeSuspend(unit);
                return unit;
    // the cases of Object invokeSuspend

                case 6:
                    /**
                     * throwOnFailure rethrows the exception held in a failed resume result, so the
                     * ad load never runs after a failed start.
                     */
                    ResultKt.throwOnFailure(obj);
                    AppUiUtils.loadNativeAd((ObservableState) primary, (NativeAdConfig) secondary, (ObservableState) tertiary);
                    return unit;
                case 10:
                    ResultKt.throwOnFailure(obj);
                    ((KeyValueStore) ((PrefsHolder) primary).store).put((String) secondary, (String) tertiary);
                    return unit;
}
