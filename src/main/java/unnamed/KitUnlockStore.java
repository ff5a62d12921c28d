package unnamed;

import android.content.SharedPreferences;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class KitUnlockStore {
    public static SharedPreferences prefs;
    public static final StateHolder unlockedKitIds = StateFlowFactory.create(EmptySetValue.INSTANCE);
    public static final ReadOnlyState unlockedKitIdsState = new ReadOnlyState(KitUnlockStore.unlockedKitIds);
    public static final StateHolder firstKitDone = StateFlowFactory.create(Boolean.FALSE);

    public static boolean isFirstKitPending() {
        return !((Boolean) firstKitDone.getValue()).booleanValue();
    }

    public static void markFirstKitDone() {
        StateHolder state = firstKitDone;
        if (((Boolean) state.getValue()).booleanValue()) {
            return;
        }
        state.update(null, Boolean.TRUE);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Checks.throwUninitialized("prefs");
            throw null;
        }
        sharedPreferences.edit().putBoolean("first_kit_done", true).apply();
    }

    public static void unlockKit(String id) {
        id.getClass();
        StateHolder state = unlockedKitIds;
        LinkedHashSet updated = CollectionUtils.plus((Set) state.getValue(), id);
        state.update(null, updated);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putStringSet("unlocked_kit_ids", updated).apply();
        } else {
            Checks.throwUninitialized("prefs");
            throw null;
        }
    }
}
