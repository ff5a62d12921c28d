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

/**
 * One class serves many small actions. state selects the case, and first, second and third hold
 * that case's inputs, cast on each call. Inputs of the wrong type throw ClassCastException only
 * when invoke runs.
 */
public final class BackgroundTask implements ActionBlock {

    public final int state;
    public final Object second;
    public final Object third;
    public final Object first;

    /**
     * Always selects case 2; token is not stored.
     */
    public BackgroundTask(ComposeSession session, ChangeBuffer changes, SlotReader reader, CompositionToken token) {
        state = 2;
        this.first = session;
        this.second = changes;
        this.third = reader;
    }

    @Override
    public final Object invoke() {
        // Any Throwable, checked ones included, is rethrown unchanged through rethrow$.
        try {
            int state = this.state;
            int flag = 1;
            int i = 0;
            Object obj = null;
            UnitResult unit = UnitResult.INSTANCE;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (state) {
                case 0:
                    {
                        Releasable releasable = (Releasable) first;
                        CounterOwner owner = (CounterOwner) second;
                        GenerationRef generationRef = (GenerationRef) third;
                        releasable.release();
                        AtomicInteger counter = (PackedCounter) owner.counter;
                        int generation = generationRef.generation;
                        int current;
                        // decrement only while the tag packed in bits 27..30 matches
                        do {
                            // Retried until compareAndSet succeeds, so a concurrent change is
                            // never overwritten. When the tag differs, the same value is written
                            // back. For example, (3 << 27) | 5 with generation 3 becomes (3 << 27)
                            // | 4.
                            current = counter.get();
                        } while (!counter.compareAndSet(current, (current >>> 27 & 0xf) == generation ? current - 1 : current));
                        return unit;
                    }
                case 1:
                    {
                        ScrollIntoViewNode node = (ScrollIntoViewNode) first;
                        // Yields null when no rect resolves. A packed viewport size of 0 means
                        // layout has not placed the parents yet.
                        RectBox rect = ScrollIntoViewNode.resolveRect(node, (PlacedLayout) second, (RectSource) third);
                        if (rect != null) {
                            ContentScrollNode contentNode = node.contentNode;
                            if (PackedSize.equalsPacked(contentNode.viewportSize, 0L)) {
                                StateChecks.fail("Expected BringIntoViewRequester to not be used before parents are placed.");
                            }
                            // flipping both sign bits negates the packed offset
                            obj = rect.translate(contentNode.offsetToBring(rect, contentNode.viewportSize, 0L) ^ 0x8000000080000000L);
                        }
                        return obj;
                    }
                case 2:
                    {
                        // Swaps in the given changes and reader and clears node counts. Nested
                        // finally blocks restore each in reverse order, so the session is left as
                        // before even when the body throws.
                        ComposeSession session = (ComposeSession) first;
                        ChangeBuffer changes = (ChangeBuffer) second;
                        SlotReader reader = (SlotReader) third;
                        ChangeRecorder recorder = session.recorder;
                        ChangeBuffer savedChanges = recorder.changes;
                        try {
                            recorder.changes = changes;
                            SlotReader savedReader = session.slotReader;
                            int[] savedCounts = session.nodeCounts;
                            IntIndexMap savedCountMap = session.nodeCountMap;
                            session.nodeCounts = null;
                            session.nodeCountMap = null;
                            try {
                                session.slotReader = reader;
                                boolean savedActive = recorder.active;
                                try {
                                    recorder.active = false;
                                    throw null;
                                } finally {
                                    recorder.active = savedActive;
                                }
                            } finally {
                                session.slotReader = savedReader;
                                session.nodeCounts = savedCounts;
                                session.nodeCountMap = savedCountMap;
                            }
                        } finally {
                            recorder.changes = savedChanges;
                        }
                    }
                case 3:
                    {
                        ContentScrollNode contentNode = (ContentScrollNode) first;
                        TargetHolder targetHolder = (TargetHolder) second;
                        ScrollSpec scrollSpec = (ScrollSpec) third;
                        ValueBox requests = contentNode.pendingRequests;
                        // Requests are served from the end of the vector. Each whose bounds are
                        // null or already visible is removed and resumed with unit. The loop stops
                        // at the first request whose bounds are still not visible.
                        while (true) {
                            ItemVector vector = (ItemVector) requests.value;
                            int size = vector.size;
                            if (size == 0) {
                                break;
                            }
                            if (size == 0) {
                                VectorErrors.fail("MutableVector is empty.");
                                return obj;
                            }
                            size--;
                            RectBox rect = (RectBox) ((BringRequest) vector.items[size]).boundsSupplier.invoke();
                            if (rect == null ? false : !ContentScrollNode.isRectVisible(contentNode, rect, 0L, 0L, 3)) {
                                break;
                            }
                            ItemVector currentVector = (ItemVector) requests.value;
                            ((BringRequest) currentVector.removeAt(currentVector.size - 1)).continuation.resumeWith(unit);
                        }
                        // Focus tracking stops once the focused bounds are fully visible.
                        if (contentNode.trackFocused) {
                            RectBox rect = (RectBox) contentNode.focusedBounds.invoke();
                            if (rect != null && ContentScrollNode.isRectVisible(contentNode, rect, 0L, 0L, 3)) {
                                contentNode.trackFocused = false;
                            }
                        }
                        targetHolder.target = ContentScrollNode.computeTarget(contentNode, scrollSpec, 0L);
                        obj = unit;
                        return obj;
                    }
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
                case 8:
                    {
                        ReadableCell firstCell = (MutableCell) first;
                        ReadableCell secondCell = (MutableCell) second;
                        ActionBlock countSupplier = (ActionBlock) third;
                        // Reads the cells' current values at call time, not when the action was
                        // built.
                        return new HandlerBundle((TripleArgAction) firstCell.getValue(), (ArgAction) secondCell.getValue(), ((Number) countSupplier.invoke()).intValue());
                    }
                case 9:
                    {
                        DerivedValue contentValue = (DerivedValue) first;
                        ListScrollState listState = (ListScrollState) second;
                        ItemScopeHolder scopeHolder = (ItemScopeHolder) third;
                        ItemContent itemContent = (ItemContent) contentValue.getValue();
                        RangeKeyMap keyMap = new RangeKeyMap((IndexRange) listState.positionTracker.nearestRange.getValue(), itemContent);
                        return new ListItemSource(listState, itemContent, scopeHolder, keyMap);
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
                case 14:
                    {
                        Anchor anchor = (Anchor) first;
                        SegmentBuffer buffer = (SegmentBuffer) second;
                        SegmentSource source = (SegmentSource) third;
                        if (anchor != null) {
                            // Moves by the offset between the anchor and the current position.
                            buffer.moveTo(buffer.positionOf(anchor) - buffer.position);
                        }
                        List blocks = Routing.segments(buffer, null, buffer.position, null);
                        Segment lastBlock = (Segment) ListOps.lastOrNull(blocks);
                        Integer link;
                        if (lastBlock != null) {
                            link = lastBlock.link;
                        } else {
                            link = null;
                        }
                        List elevators = source.following(link);
                        // When the last block has a link and segments follow, the first following
                        // segment is replaced by one keeping its start and carrying that link.
                        if (link != null && !elevators.isEmpty()) {
                            Segment head = (Segment) ListOps.first(elevators);
                            List rest = ListOps.drop((Iterable) elevators, 1);
                            int start = head.start;
                            elevators = ListOps.plus((Collection) SingleLists.listOf(new Segment(start, null, link)), (Iterable) rest);
                        }
                        return new SegmentList(ListOps.plus((Collection) blocks, (Iterable) elevators));
                    }
                case 15:
                    {
                        ArgAction onPick = (ArgAction) first;
                        PickerState picker = (PickerState) second;
                        MutableCell visible = (MutableCell) third;
                        // The picked value is passed as a long before the picker is hidden.
                        onPick.invoke((long) picker.selectedValue());
                        visible.setValue(Boolean.FALSE);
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
                case 18:
                    {
                        Context context = (Context) first;
                        String str4 = (String) second;
                        ((MutableCell) third).setValue(Boolean.FALSE);
                        WebUtils.openUrlOrToast(context, "https://wa.me/15550000000", str4);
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
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    /**
     * i selects the case in invoke. Inputs are stored unchecked.
     */
    public BackgroundTask(Object obj, Object obj2, Object obj3, int i) {
        this.state = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * The cast to T is erased, so any Throwable escapes without being declared. The return type
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
