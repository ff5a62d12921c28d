package unnamed;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ScreenAction implements Function0<Object> {
  public final int kind;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public ScreenAction(final Object obj, final Object obj2, final Object obj3, final Object obj4, final int i) {
    this.kind = i;
    this.first = obj;
    this.third = obj2;
    this.second = obj3;
    this.fourth = obj4;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 1:
        TaskKey taskKey = (TaskKey) this.first;
        KitDescriptor kitDescriptor = (KitDescriptor) this.third;
        ComposeState mutableFlag = (ComposeState) this.second;
        Navigator analytics2 = (Navigator) this.fourth;
        SharedPreferences sharedPreferences = TaskPrefs.prefs;
        String completedKey = taskKey.id;
        String kitId = kitDescriptor.id;
        kitId.getClass();
        MutableStateFlow<Set<String>> completedTaskKeys = TaskPrefs.completedTaskKeys;
        completedTaskKeys.setValue(SetsKt.plus(completedTaskKeys.getValue(), completedKey));
        MutableStateFlow<Set<String>> unlockedKits = TaskPrefs.unlockedKitsByTask;
        unlockedKits.setValue(SetsKt.plus(unlockedKits.getValue(), kitId));
        SharedPreferences sharedPreferences2 = TaskPrefs.prefs;
        if (sharedPreferences2 == null) {
          Intrinsics.throwUninitializedPropertyAccessException("prefs");
          throw null;
        }
        sharedPreferences2.edit().putStringSet("completed_task_keys", (Set) completedTaskKeys.getValue()).putStringSet("unlocked_kits_by_task", (Set) unlockedKits.getValue()).apply();
        mutableFlag.setValue(null);
        KitsUiKt.persistKitSelection(analytics2, kitDescriptor);
        return Unit.INSTANCE;
      case 2:
        LoopInfo loopInfo = (LoopInfo) this.first;
        ComposeState unlockFlag = (ComposeState) this.third;
        UnlockTarget unlockTarget2 = (UnlockTarget) this.second;
        Navigator loopAnalytics = (Navigator) this.fourth;
        SharedPreferences sharedPreferences3 = LoopPrefs.prefs;
        String loopId = loopInfo.id;
        LoopPrefs.markUnlocked(loopId);
        loopId.getClass();
        Map params = Collections.singletonMap("loop_id", loopId);
        params.getClass();
        Analytics.logEvent("loop_unlocked_by_ad", params);
        unlockFlag.setValue(null);
        MusicScreenKt.selectLoop(unlockTarget2, loopAnalytics, loopInfo);
        return Unit.INSTANCE;
      default:
        // The cases are in ScreenActionPending.java until their issues bring them into the build.
        throw new UnsupportedOperationException("ScreenAction case " + this.kind + " is not in the build yet");
    }
  }


}
