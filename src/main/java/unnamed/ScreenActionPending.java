/*
 * Handles two loop-dialog actions selected by kind. Kind 4 closes a dialog and, given an activity,
 * shows an ad through AdGate. Kind 5 navigates to a loop when its unlocked flag is set and
 * otherwise raises a prompt flag.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Switch cases of ScreenAction.invoke that nothing in the build reaches (a loop's ad-unlock
 * dialog that no screen opens), kept out of the build (README).
 */
final class ScreenActionPending {
    Object invoke() {
        switch (selector) {
        return jw5.a;
      case 4:
        Activity activity2 = (Activity) this.first;
        MutableFlag dialogFlag = (MutableFlag) this.third;
        LoopInfo loopInfo2 = (LoopInfo) this.second;
        Analytics2 adAnalytics = (Analytics2) this.fourth;
        // The flag is cleared before the null check, so the dialog closes even when there is no
        // activity to show anything on.
        dialogFlag.setValue(Boolean.FALSE);
        if (activity2 != null) {
          ConcurrentHashMap adCache = AdGate.cache;
          AdGate.show(activity2, "", new ai(26, loopInfo2, adAnalytics), null, 24);
        }
        return jw5.a;
      case 5:
        ReadonlyFlag unlockedFlag = (MutableFlag) this.first;
        LoopInfo loopInfo3 = (LoopInfo) this.third;
        Analytics2 navAnalytics = (Analytics2) this.second;
        MutableFlag promptFlag = (MutableFlag) this.fourth;
        if (((Boolean) unlockedFlag.getValue()).booleanValue()) {
          Routing.navigate(loopInfo3, navAnalytics);
        } else {
          promptFlag.setValue(Boolean.TRUE);
        }
        return jw5.a;
        }
    }
}
