/*
 * Holds several independent actions chosen by selector. Each case reads its inputs from the fields
 * first, second and third, cast to the types that case expects. Apart from those fields and obj,
 * the cases share no state. Every case returns either a computed result or unit. If the fields
 * hold the wrong kinds of objects for the chosen case, its casts throw ClassCastException.
 */
package unnamed;

/**
 * Switch cases of BackgroundTask.invoke that are library internals (Compose, ads SDK, Firebase
 * and other library code that R8 merged into one class); no app code reaches them. Moved here out
 * of the build, kept for good.
 */
final class BackgroundTaskLibrary {
    /**
     * Always selects case 2; token is not stored.
     */
    public BackgroundTask(ComposeSession session, ChangeBuffer changes, SlotReader reader, CompositionToken token) {
        state = 2;
        // session, changes and reader are stored in the same order that case 2 casts them back.
        this.first = session;
        this.second = changes;
        this.third = reader;
    }

    Object invoke() {
        switch (selector) {
                case 0:
                    {
                        // first is released before the counter is touched, and this happens
                        // whether or not the generation tag matches.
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
                        // Resolves the rect to bring into view, then moves it by the offset that
                        // would bring it inside the viewport.
                        ScrollIntoViewNode node = (ScrollIntoViewNode) first;
                        // Yields null when no rect resolves. A packed viewport size of 0 means
                        // layout has not placed the parents yet.
                        RectBox rect = ScrollIntoViewNode.resolveRect(node, (PlacedLayout) second, (RectSource) third);
                        // When no rect resolves, obj is returned unchanged and the viewport is not
                        // checked.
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
                        // savedChanges is read before the outer try, so the outer finally always
                        // has a value to restore.
                        ChangeBuffer savedChanges = recorder.changes;
                        try {
                            recorder.changes = changes;
                            SlotReader savedReader = session.slotReader;
                            int[] savedCounts = session.nodeCounts;
                            IntIndexMap savedCountMap = session.nodeCountMap;
                            // The node counts and their map are null only inside the middle try.
                            // Its finally puts both back together with the saved reader.
                            session.nodeCounts = null;
                            session.nodeCountMap = null;
                            try {
                                session.slotReader = reader;
                                boolean savedActive = recorder.active;
                                try {
                                    // active is off only inside the innermost try.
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
                        // requests.value is read again on every pass and again before removal, so
                        // a vector replaced during a resume is seen on the next iteration.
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
                            // Only the last request is checked on each pass, and its bounds are
                            // computed fresh from boundsSupplier.
                            RectBox rect = (RectBox) ((BringRequest) vector.items[size]).boundsSupplier.invoke();
                            // A null rect counts as nothing left to show, so its request is
                            // resumed and dropped like a visible one.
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
                        // The target is written on every call, even when the queue was already
                        // empty.
                        targetHolder.target = ContentScrollNode.computeTarget(contentNode, scrollSpec, 0L);
                        obj = unit;
                        return obj;
                    }
                case 8:
                    {
                        ReadableCell firstCell = (MutableCell) first;
                        ReadableCell secondCell = (MutableCell) second;
                        // intValue() truncates whatever Number countSupplier returns; for example,
                        // 3.9 becomes 3.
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
                        // The key map is built from the same content value and the range read
                        // here, so it matches the content handed to the item source alongside it.
                        RangeKeyMap keyMap = new RangeKeyMap((IndexRange) listState.positionTracker.nearestRange.getValue(), itemContent);
                        return new ListItemSource(listState, itemContent, scopeHolder, keyMap);
                    }
                case 14:
                    {
                        Anchor anchor = (Anchor) first;
                        SegmentBuffer buffer = (SegmentBuffer) second;
                        SegmentSource source = (SegmentSource) third;
                        // A null anchor leaves the buffer at its current position.
                        if (anchor != null) {
                            // Moves by the offset between the anchor and the current position.
                            buffer.moveTo(buffer.positionOf(anchor) - buffer.position);
                        }
                        // Segments are read from the buffer's position after any move above.
                        List blocks = Routing.segments(buffer, null, buffer.position, null);
                        Segment lastBlock = (Segment) ListOps.lastOrNull(blocks);
                        // link stays null when there are no blocks or the last block has no link.
                        // In that case the following segments are used exactly as returned.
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
                            // For example, with link 7 and following segments starting at 40 and
                            // 60, the first becomes Segment(40, null, 7) and the one at 60 stays
                            // as it was.
                            elevators = ListOps.plus((Collection) SingleLists.listOf(new Segment(start, null, link)), (Iterable) rest);
                        }
                        // The result lists the buffer's blocks first, followed by the following
                        // segments.
                        return new SegmentList(ListOps.plus((Collection) blocks, (Iterable) elevators));
                    }
        }
    }
}
