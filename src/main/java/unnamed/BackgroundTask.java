/*
 * Runs one of several small UI and player callbacks chosen by an integer case number, so a single
 * Function0 class can back many different lambdas. The constructor stores that number and up to
 * three arguments, and invoke casts the arguments to whatever types the chosen case expects. Most
 * cases return Unit after updating Compose state, state flows, preferences or analytics, while
 * case 12 returns an Integer. A case number that invoke does not list fails only when invoke is
 * called.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.Toast;

import com.belnonia.megadrum.core.audio.DrumEngine;
import com.belnonia.megadrum.features.create.UserKit;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.ListScrollState.ViewportInfo;
import unnamed.ListScrollState.VisibleItem;

public final class BackgroundTask implements Function0<Object> {

    /**
     * Chosen at construction and never changed; it decides how first, second and third are cast,
     * so passing arguments that do not fit the case raises ClassCastException inside invoke.
     */
    public final int state;
    public final Object second;
    public final Object third;
    public final Object first;

    @Override
    public final Object invoke() {
        // Any Throwable, checked or not, is passed through rethrow$ unchanged instead of being
        // wrapped.
        try {
            int state = this.state;
            Unit unit = Unit.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (state) {
                // Taps on a locked stage are ignored; otherwise the slot's value, not its index,
                // goes to onSelect.
                case 11:
                    {
                        StageState lockState = (StageState) first;
                        Function1 onSelect = (Function1) second;
                        IndexedValue slot = (IndexedValue) third;
                        if (lockState != StageState.LOCKED) {
                            onSelect.invoke(slot.getValue());
                        }
                        return unit;
                    }
                // Returns the world of a lesson in the list row nearest the middle of the scrolled
                // viewport.
                case 12:
                    {
                        int flag = 1;
                        int i = 0;
                        Object obj = null;
                        ListScrollState listState = (ListScrollState) first;
                        List list2 = (List) second;
                        List list3 = (List) third;
                        ViewportInfo viewport = listState.layoutInfo();
                        // Example: a viewport from 0 to 1000 gives a center of 500; an item at
                        // offset 300 with size 200 has its middle at 400, distance 100, and one at
                        // offset 450 with size 200 is at distance 50 and wins.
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
                                    // The strict comparison keeps the earlier item when two items
                                    // are equally close.
                                    if (distance > candidateDistance) {
                                        obj = next;
                                        distance = candidateDistance;
                                    }
                                } while (it2.hasNext());
                            }
                        }
                        VisibleItem closest = (VisibleItem) obj;
                        // With no visible item, row 0 is used; a row index outside list2 gives an
                        // empty row instead of an exception.
                        List list4 = (List) CollectionsKt.getOrNull(list2, closest != null ? closest.index : i);
                        if (list4 == null) {
                            list4 = CollectionsKt.emptyList();
                        }
                        int last = list4.size() - 1;
                        // Picks index min(last, 1): three slots give last 2 and index 1, one slot
                        // gives index 0, and an empty row gives -1, which getOrNull turns into
                        // null.
                        IndexedValue slot = (IndexedValue) CollectionsKt.getOrNull(list4, last <= 1 ? last : flag);
                        LessonInfo trackLayout;
                        int position;
                        if (slot != null && (trackLayout = (LessonInfo) slot.getValue()) != null) {
                            position = trackLayout.world;
                        } else {
                            // Fallback when the slot or its value is missing; an empty list3 makes
                            // first throw NoSuchElementException.
                            position = ((LessonInfo) CollectionsKt.first(list3)).world;
                        }
                        return position;
                    }
                // Unlocks the kit, records the unlock, clears the pending kit held in Compose
                // state, then persists the kit as the selection through the router.
                case 4:
                    {
                        KitDescriptor kit = (KitDescriptor) first;
                        ComposeState pendingKit = (ComposeState) second;
                        Navigator router = (Navigator) third;
                        String id = kit.id;
                        KitUnlockStore.unlockKit(id);
                        Map equal = Collections.singletonMap("kit_id", id);
                        Analytics.logEvent("kit_unlocked_by_ad", equal);
                        pendingKit.setValue(null);
                        KitsUiKt.persistKitSelection(router, kit);
                        return unit;
                    }
                case 19:
                    {
                        Function0 onlineCheck = (Function0) first;
                        Context context2 = (Context) second;
                        String str5 = (String) third;
                        // Duration 0 is Toast.LENGTH_SHORT; the message appears only when the
                        // check returns false.
                        if (!(Boolean) onlineCheck.invoke()) {
                            Toast.makeText(context2, str5, 0).show();
                        }
                        return unit;
                    }
                case 15:
                    {
                        Function1 onPick = (Function1) first;
                        FloatState picker = (FloatState) second;
                        ComposeState visible = (ComposeState) third;
                        // The float is truncated toward zero, so 12.7 is passed as 12, and the
                        // picker is hidden only after onPick returns.
                        onPick.invoke((long) picker.floatValue());
                        visible.setValue(Boolean.FALSE);
                        return unit;
                    }
                // Starts the backing track and its progress tracking on the player.
                case 16:
                    {
                        Ref.BooleanRef started = (Ref.BooleanRef) first;
                        KitViewModel player = (KitViewModel) second;
                        started.element = true;
                        // The start time is taken just before playback begins, and the volume is
                        // set first so playback starts at the stored accompaniment level.
                        player.backingStart = System.nanoTime();
                        DrumEngine drumEngine = player.drumEngine;
                        drumEngine.setBackingVolume(((Number) AudioPrefs.accompanimentVolume.getValue()).floatValue());
                        drumEngine.startBacking();
                        MutableStateFlow durationState = player.backingDuration;
                        Long l = drumEngine.backingDurationMs();
                        // The duration is read only after startBacking, once the engine is playing
                        // the track.
                        durationState.setValue(l);
                        MutableStateFlow activeState = player.backingStateFlow;
                        Boolean boolean2 = Boolean.TRUE;
                        activeState.setValue(boolean2);
                        MutableStateFlow idleState = player.pendingStateFlow;
                        Boolean boolean3 = Boolean.FALSE;
                        idleState.setValue(boolean3);
                        Job progressJob = player.backingJob;
                        // Cancelling the previous job first stops an earlier tracker from running
                        // alongside the new one.
                        if (progressJob != null) {
                            progressJob.cancel(null);
                        }
                        player.backingJob = player.launchBackingTracker();
                        return unit;
                    }
                // Buys a store item: an item already unlocked does nothing, and a price of zero or
                // less skips the coin check and the deduction.
                case 20:
                    {
                        StoreItem item = (StoreItem) first;
                        Context context3 = (Context) second;
                        String str6 = (String) third;
                        int price = item.price;
                        String id2 = item.id;
                        MutableStateFlow unlockedIds = StoreState.unlockedIds;
                        if (!((Set) unlockedIds.getValue()).contains(id2)) {
                            if (price > 0) {
                                MutableStateFlow coins = PlayerProgress.coins;
                                // Example: price 50 with 30 coins is blocked, logged and shown as
                                // a toast; with 80 coins the balance becomes 30.
                                if (((Number) coins.getValue()).intValue() < price) {
                                    Pair[] params = new Pair[3];
                                    int coinCount = ((Number) PlayerProgress.coinsFlow.getValue()).intValue();
                                    params[0] = new Pair("item_id", id2);
                                    String priceText = String.valueOf(price);
                                    params[1] = new Pair("price", priceText);
                                    String coinsText = String.valueOf(coinCount);
                                    params[2] = new Pair("coins", coinsText);
                                    Analytics.logEvent("store_purchase_blocked", MapsKt.mapOf(params));
                                    Toast.makeText(context3, str6, 0).show();
                                    return unit;
                                }
                                coins.setValue(((Number) coins.getValue()).intValue() - price);
                                SharedPreferences sharedPreferences = PlayerProgress.prefs;
                                // Player prefs must be set before any paid purchase, or this
                                // throws UninitializedPropertyAccessException.
                                if (sharedPreferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    throw null;
                                }
                                sharedPreferences.edit().putInt("coins", ((Number) coins.getValue()).intValue()).apply();
                            }
                            // A new set is built, not the current one changed, so the state flow
                            // receives an unequal value and emits it.
                            Set updated = SetsKt.plus((Set) unlockedIds.getValue(), id2);
                            unlockedIds.setValue(updated);
                            SharedPreferences sharedPreferences2 = StoreState.prefs;
                            if (sharedPreferences2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                throw null;
                            }
                            sharedPreferences2.edit().putStringSet("unlocked_ids", updated).apply();
                            Pair[] params = new Pair[2];
                            params[0] = new Pair("item_id", id2);
                            String priceText = String.valueOf(price);
                            params[1] = new Pair("price", priceText);
                            // Logged only for an item that was not unlocked before this call.
                            Analytics.logEvent("store_purchase", MapsKt.mapOf(params));
                        }
                        return unit;
                    }
                case 18:
                    {
                        Context context = (Context) first;
                        String str4 = (String) second;
                        ((ComposeState) third).setValue(Boolean.FALSE);
                        // The dialog state is set to false before the link is opened, and str4 is
                        // handed to the helper.
                        AppUtils.openUrlOrToast(context, "https://wa.me/15550000000", str4);
                        return unit;
                    }
                case 5:
                    {
                        Activity activity = (Activity) first;
                        KitEditorViewModel model = (KitEditorViewModel) second;
                        Navigator router = (Navigator) third;
                        // The ad is skipped when there is no activity, but the kit is still saved.
                        if (activity != null) {
                            String adUnitId = "ca-app-pub-0000000000000000/0000000001";
                            ActivityNav.show(activity, adUnitId, null);
                        }
                        NavAction onComplete = new NavAction(router, 0);
                        UserKit userKit = (UserKit) model.kit.getValue();
                        // With no kit loaded nothing is launched, so onComplete is never passed
                        // on.
                        if (userKit != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new KitUpdateBlock(model, onComplete, userKit, null));
                        }
                        return unit;
                    }
                case 6:
                    {
                        KitEditorViewModel model = (KitEditorViewModel) first;
                        ComposeState nameCell = (ComposeState) second;
                        ComposeState dialogVisible = (ComposeState) third;
                        // Renames the kit from the name held in Compose state; a null kit stays
                        // null, and the dialog closes either way.
                        String str = (String) nameCell.getValue();
                        MutableStateFlow kitState = model.kit;
                        UserKit userKit = (UserKit) kitState.getValue();
                        kitState.setValue(userKit != null ? UserKit.copy(userKit, str, null, null, null, 0L, 0L, 509) : null);
                        dialogVisible.setValue(Boolean.FALSE);
                        return unit;
                    }
                // Any case number not listed above throws here, at call time, never at
                // construction.
                default:
                    // The other cases are in BackgroundTaskPending.java, kept out of the build (README).
                    throw new UnsupportedOperationException("BackgroundTask case " + state + " is not in the build");
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Arguments come in the order first, second, third, with the case number last.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.state = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * T is erased, so the cast is unchecked and the original throwable propagates as is; the
     * RuntimeException return type only lets callers write throw, and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
