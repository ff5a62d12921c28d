/*
 * Process-wide store for unlocked kit ids and a first-kit-done flag. Each is held in a
 * MutableStateFlow, exposed read-only through asStateFlow, and persisted to SharedPreferences on
 * change. prefs must be assigned before either mutator is called. The flow is updated before prefs
 * is read, so a missing prefs throws after the in-memory value has already changed.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class KitUnlockStore {
    /**
     * Must be set before markFirstKitDone or unlockKit runs.
     */
    public static SharedPreferences prefs;
    public static final MutableStateFlow<Set<String>> unlockedKitIds = StateFlowKt.MutableStateFlow(SetsKt.emptySet());
    public static final StateFlow unlockedKitIdsState = FlowKt.asStateFlow(KitUnlockStore.unlockedKitIds);
    public static final MutableStateFlow firstKitDone = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public static final StateFlow firstKitDoneState = FlowKt.asStateFlow(KitUnlockStore.firstKitDone);

    public static boolean isFirstKitPending() {
        return !((Boolean) firstKitDone.getValue()).booleanValue();
    }

    public static void markFirstKitDone() {
        MutableStateFlow state = firstKitDone;
        // Already done: returns without writing anything, so repeated calls do no work.
        if (((Boolean) state.getValue()).booleanValue()) {
            return;
        }
        state.setValue(Boolean.TRUE);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        sharedPreferences.edit().putBoolean("first_kit_done", true).apply();
    }

    public static void unlockKit(String id) {
        id.getClass();
        MutableStateFlow state = unlockedKitIds;
        // plus returns a new set; an id already present leaves the contents unchanged, but the set
        // is still published and written again.
        Set updated = SetsKt.plus((Set) state.getValue(), id);
        state.setValue(updated);
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // The whole set is stored under one key; apply saves asynchronously.
            sharedPreferences.edit().putStringSet("unlocked_kit_ids", updated).apply();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
    }
}
