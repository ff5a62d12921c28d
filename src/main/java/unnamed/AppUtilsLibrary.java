package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.widget.Toast;
import android.window.BackEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnonia.megadrum.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Static helpers shared across the app: parcel field readers that keep the read position on field
 * boundaries, cache header parsing, coroutine context merging and slot-table group moves, moved
 * out of AppUtils (kept out of the build). The abstract instance methods form a UTF-8 codec that subclasses
 * implement.
 */
public abstract class AppUtilsLibrary
{
    /**
     * Guards cachedAppContext and cachedMetaData, which getCronetMetaData always reads and writes
     * together under this lock.
     */
    public static final Object metaDataLock = new Object();
    public static Context cachedAppContext;
    public static Bundle cachedMetaData;
    
    public static final ComposeLambda spring1;
    public static final ComposeLambda spring2;
    public static final ComposeLambda spring3;
    public static final ComposeLambda spring4;
    public static final ComposeLambda spring5;
    public static final HorizontalBias positiveOneHorizontal;
    public static final HorizontalBias negativeOneHorizontal;
    public static final VerticalBias positiveOneVertical;
    public static final VerticalBias negativeOneVertical;
    public static final NamedMarker nullMarker;
    public static final SupplierLambda unitSupplier;
    public static final SwitchableTask defaultListener;
    public static VectorIcon cachedVectorA;
    public static VectorIcon cachedVectorB;
    
    static {
        positiveOneHorizontal = new HorizontalBias(1.0f);
        negativeOneHorizontal = new HorizontalBias(-1.0f);
        positiveOneVertical = new VerticalBias(1.0f);
        negativeOneVertical = new VerticalBias(-1.0f);
        spring1 = new ComposeLambda(-183529399, false, new ComposableBody(28));
        spring2 = new ComposeLambda(1056425447, false, new ComposableBlock(6));
        spring3 = new ComposeLambda(-912476875, false, new ComposableBody(29));
        spring4 = new ComposeLambda(-1670885760, false, new ComposableBlock(7));
        spring5 = new ComposeLambda(710270251, false, new ComposableBlock(8));
        nullMarker = new NamedMarker("NULL", 8);
        unitSupplier = new SupplierLambda(4);
        defaultListener = new SwitchableTask(14);
    }
    
    /**
     * Builds constraints for a text layout of the given width. The incoming max width caps it only
     * when softWrap is set or overflow is 2, 4 or 5, and only if that width is bounded; otherwise
     * it is unbounded. The result keeps the incoming max height, with min width and min height 0.
     */
    public static final long computeLayoutSize(final float width, final int overflow, final long constraints, final boolean softWrap) {
        int maxWidth;
        if ((!softWrap && overflow != 2 && overflow != 4 && overflow != 5) || !LayoutConstraints.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        }
        else {
            maxWidth = LayoutConstraints.maxWidth(constraints);
        }
        int resolvedWidth;
        // A fixed width (min equals max) is used as is. Otherwise the width goes through
        // TextLayoutMetrics.roundUp and is clamped to [min, max], so with min 0 and max 200 a
        // width of 250 gives 200.
        if (LayoutConstraints.minWidth(constraints) != maxWidth) {
            resolvedWidth = Dimens.clamp(TextLayoutMetrics.roundUp(width), LayoutConstraints.minWidth(constraints), maxWidth);
        }
        else {
            resolvedWidth = maxWidth;
        }
        return CoroutineRunner.packConstraints(0, resolvedWidth, 0, LayoutConstraints.maxHeight(constraints));
    }
    
    /**
     * Combines two execution contexts. Each side is first folded with ContextFolder(20) into a
     * Boolean, and when both are false a plain plus is enough. Otherwise original is folded with
     * MergeFolder, which may replace the shared leftover reference that starts as appended.
     * Whatever leftover holds at the end is added onto the folded result.
     */
    public static final ExecutionContext mergeContexts(final ExecutionContext original, final ExecutionContext appended, final boolean isNewCoroutine) {
        final Boolean initial = Boolean.FALSE;
        final boolean originalHasCopyable = (Boolean) original.fold(new ContextFolder(20), initial);
        final boolean appendedHasCopyable = (Boolean) appended.fold(new ContextFolder(20), initial);
        if (!originalHasCopyable && !appendedHasCopyable) {
            return original.plus(appended);
        }
        final ValueRef leftover = new ValueRef(0);
        leftover.value = appended;
        final MergeFolder folder = new MergeFolder(2, leftover, isNewCoroutine);
        final EmptyExecutionContext empty = EmptyExecutionContext.INSTANCE;
        final ExecutionContext folded = (ExecutionContext) original.fold(folder, empty);
        // Only an appended side whose fold gave true has its leftover refolded with
        // ContextFolder(21), starting from the empty context.
        if (appendedHasCopyable) {
            leftover.value = ((ExecutionContext) leftover.value).fold(new ContextFolder(21), empty);
        }
        return folded.plus((ExecutionContext) leftover.value);
    }
    
    /**
     * Reinterprets the upper 32 bits as float bits. For example, 0x3F800000 in the upper half
     * gives 1.0f.
     */
    public static final float unpackFloatHigh(final long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }
    
    /**
     * Returns the meta-data of the android.net.http.MetaDataHolder service component, cached per
     * application context. The cache is refilled only when a different application context
     * arrives. A missing service or missing meta-data caches an empty Bundle, so the lookup is not
     * repeated.
     */
    public static Bundle getCronetMetaData(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        Bundle metaData;
        // The check, the fetch and both cache writes run under one lock, so the cached context and
        // bundle always belong together.
        synchronized (AppUtilsLibrary.metaDataLock) {
            if (applicationContext != AppUtilsLibrary.cachedAppContext) {
                TraceHelper.beginSection("CronetManifest#getMetaData fetching info");
                ServiceInfo serviceInfo = null;
                try {
                    try {
                        serviceInfo = applicationContext.getPackageManager().getServiceInfo(new ComponentName(applicationContext, "android.net.http.MetaDataHolder"), 787072);
                    }
                    catch (final PackageManager.NameNotFoundException | NullPointerException ignored) {
                        // without the holder service there is no metadata to read
                    }
                    Bundle bundle;
                    if (serviceInfo == null || (bundle = serviceInfo.metaData) == null) {
                        bundle = new Bundle();
                    }
                    // Both writes happen only after the lookup succeeded or was caught. A lookup
                    // that throws anything else leaves the previous pair in place.
                    AppUtilsLibrary.cachedMetaData = bundle;
                    AppUtilsLibrary.cachedAppContext = applicationContext;
                }
                catch (final Throwable error) {
                    // The trace section is closed on failure too. An error from closing it is
                    // attached as suppressed so the original error is the one thrown.
                    try {
                        Trace.endSection();
                    }
                    catch (final Throwable suppressed) {
                        error.addSuppressed(suppressed);
                    }
                    throw error;
                }
                Trace.endSection();
            }
            metaData = AppUtilsLibrary.cachedMetaData;
        }
        return metaData;
    }
    
    public static final boolean hasBit2(final long value) {
        return (value & 0x2L) != 0x0L;
    }
    
    public static final boolean hasBit1(final long value) {
        return (value & 0x1L) != 0x0L;
    }
    
    /**
     * A session with no load state counts as empty.
     */
    public static final boolean isEmptyResult(final AdSession adSession) {
        return adSession.getLoadState() == null;
    }
    
    /**
     * A pair yields its left side and a single anchor serves as both sides. Any other spec is
     * treated as unreachable.
     */
    public static final LayoutAnchor getLeftAnchor(final AnchoredItem item) {
        final AnchorSpec spec = item.anchorSpec();
        if (spec instanceof AnchorPair) {
            return ((AnchorPair) spec).left;
        }
        if (spec instanceof LayoutAnchor) {
            return (LayoutAnchor) spec;
        }
        Failures.unreachable();
        return null;
    }
    
    /**
     * Moves the group at index, with its whole subtree, slots and anchors, from source into target
     * at target's current group. Returns the anchors that moved, or an empty list when the range
     * held none. removeFromSource decides whether the source copy is deleted, removeAsGroup picks
     * positioned removal over raw range removal, and updateTargetCursor leaves target's cursor
     * after the inserted content.
     */
    public static List moveGroup(final SlotTableWriter source, final int index, final SlotTableWriter target, final boolean removeAsGroup, final boolean updateTargetCursor, final boolean removeFromSource) {
        // groupSize includes descendants, so [index, end) is the whole subtree and [dataStart,
        // dataEnd) its slots. For example, a group of size 3 at index 10 spans groups 10 to 12.
        final int groupCount = source.groupSize(index);
        final int end = index + groupCount;
        final int dataStart = source.dataIndex(index);
        final int dataEnd = source.dataIndex(end);
        final int dataCount = dataEnd - dataStart;
        // The root's flag bits (second int of its 5-int record) are read before anything moves,
        // because they decide whether the new parent is marked at the end. A negative index skips
        // the lookup and counts as unmarked.
        final int hasMark = index >= 0 && (source.groups[source.groupAddress(index) * 5 + 1] & 0xc000000) != 0 ? 1 : 0;
        // Room is opened in target first, so the copies below land in reserved space at
        // currentGroup and currentSlot.
        target.insertGroups(groupCount);
        target.insertSlots(dataCount, target.currentGroup);
        // The source gaps are pushed past the moved range so both the group records and the slots
        // are contiguous for the bulk copies.
        if (source.groupGapStart < end) {
            source.moveGroupGapTo(end);
        }
        if (source.slotsGapStart < dataEnd) {
            source.moveSlotGapTo(dataEnd, end);
        }
        final int[] groups = target.groups;
        final int current = target.currentGroup;
        final int[] sourceGroups = source.groups;
        final int base = current * 5;
        // This copies the raw 5-int records. Their parent and data-anchor fields are still in
        // source coordinates until the loop below rewrites them.
        ArgumentConverter.copyInto(sourceGroups, groups, base, index * 5, end * 5);
        final Object[] slots = target.slots;
        final int currentSlot = target.currentSlot;
        System.arraycopy(source.slots, dataStart, slots, currentSlot, dataCount);
        final int parent = target.parent;
        // Only the moved root is reparented to target's current parent. Descendants keep their
        // relative structure.
        groups[base + 2] = parent;
        // parentDelta shifts every copied parent index and every anchor location. Moving groups 10
        // to 12 to position 4 gives -6, so a child whose parent was 10 now points at 4.
        final int parentDelta = current - index;
        final int moveEnd = current + groupCount;
        // dataDelta is the distance between where the slots were placed and where the copied root
        // still claims its data starts.
        final int dataDelta = currentSlot - target.dataIndexOf(current, groups);
        int gapOwner = target.slotsGapOwner;
        final int gapLength = target.slotsGapLen;
        final int capacity = slots.length;
        // each group record is 5 ints: the parent sits at +2 and the data anchor at +4
        for (int group = current; group < moveEnd; group++) {
            if (group != current) {
                groups[group * 5 + 2] += parentDelta;
            }
            final int newDataIndex = target.dataIndexOf(group, groups) + dataDelta;
            int gapStart;
            // Groups after the slot-gap owner encode their data anchor with gap start 0. The rest
            // use the real gap start.
            if (gapOwner < group) {
                gapStart = 0;
            }
            else {
                gapStart = target.slotsGapStart;
            }
            groups[group * 5 + 4] = SlotTableWriter.dataIndexToAnchor(newDataIndex, gapStart, gapLength, capacity);
            // When the gap owner is the group just handled, it is bumped to the next one, so it
            // walks past the moved run. The final value is stored back on target.
            if (group == gapOwner) {
                gapOwner++;
            }
        }
        target.slotsGapOwner = gapOwner;
        // Anchors are kept sorted by location, so those inside the subtree form one contiguous run
        // [firstAnchor, lastAnchor).
        final int firstAnchor = AnchorSearch.locate(source.anchors, index, source.size());
        final int lastAnchor = AnchorSearch.locate(source.anchors, end, source.size());
        List adoptedList;
        if (firstAnchor < lastAnchor) {
            final ArrayList sourceAnchors = source.anchors;
            final ArrayList movedAnchors = new ArrayList<>(lastAnchor - firstAnchor);
            adoptedList = movedAnchors;
            for (int position = firstAnchor; position < lastAnchor; position++) {
                final GroupAnchor anchor = (GroupAnchor) sourceAnchors.get(position);
                // The anchor objects themselves are moved, not copied, so holders of them now
                // point into target.
                anchor.location += parentDelta;
                movedAnchors.add(anchor);
            }
            final int insertAt = AnchorSearch.locate(target.anchors, target.currentGroup, target.size());
            target.anchors.addAll(insertAt, adoptedList);
            // The anchors leave source only after they are inserted into target.
            sourceAnchors.subList(firstAnchor, lastAnchor).clear();
        }
        else {
            adoptedList = EmptyListHolder.INSTANCE;
        }
        final Collection adoptedCollection = (Collection) adoptedList;
        if (!adoptedCollection.isEmpty()) {
            final HashMap sourceInfo = source.sourceInfo;
            final HashMap targetInfo = target.sourceInfo;
            if (sourceInfo != null && targetInfo != null) {
                final int size = adoptedCollection.size();
                for (int position = 0; position < size; position++) {
                    final GroupSourceInfo info = (GroupSourceInfo) sourceInfo.get((GroupAnchor) adoptedList.get(position));
                }
            }
        }
        final int previousParent = target.parent;
        target.refreshParent(parent);
        final int sourceParent = source.parentOf(index, source.groups);
        boolean anchorsRemoved;
        // When the source copy is kept, no anchors can be reported as removed.
        if (!removeFromSource) {
            anchorsRemoved = false;
        }
        else if (removeAsGroup) {
            final int hasParent;
            if (sourceParent >= 0) {
                hasParent = 1;
            }
            else {
                hasParent = 0;
            }
            // The group is removed with the cursor inside its parent so the parent's size
            // bookkeeping follows. The start and end calls are balanced on both sides of the
            // removal.
            if (hasParent != 0) {
                source.startGroup();
                source.advanceBy(sourceParent - source.currentGroup);
                source.startGroup();
            }
            source.advanceBy(index - source.currentGroup);
            anchorsRemoved = source.removeGroup();
            if (hasParent != 0) {
                source.skipToGroupEnd();
                source.endGroup();
                source.skipToGroupEnd();
                source.endGroup();
            }
        }
        else {
            // Raw removal takes out the group range and then its slot range.
            anchorsRemoved = source.removeGroups(index, groupCount);
            source.removeSlots(dataStart, dataCount, index - 1);
        }
        // The subtree's anchors were already taken out of source, so a removal that still reports
        // anchors means the range and the anchor list disagreed.
        if (anchorsRemoved) {
            RuntimeChecks.fail("Unexpectedly removed anchors");
        }
        final int nodeCount = target.nodeCount;
        final int flags = groups[base + 1];
        // With bit 0x40000000 set, the root counts as one node. Otherwise its low 26 bits give the
        // node count added to target.
        target.nodeCount = nodeCount + ((0x40000000 & flags) != 0 ? 1 : flags & 0x3ffffff);
        // Only on request does target's cursor advance past the inserted groups and slots.
        // Otherwise it stays on the moved root.
        if (updateTargetCursor) {
            target.currentGroup = moveEnd;
            target.currentSlot = currentSlot + dataCount;
        }
        // This uses the flag read before the move, because by now the root's record in source may
        // be gone.
        if (hasMark != 0) {
            target.markParent(parent);
        }
        return adoptedList;
    }
    
    /**
     * Merges context into the scope's context as a new coroutine context.
     * DispatcherProvider.DEFAULT is added unless the merge already is that dispatcher or already
     * has an element under interceptorKey, so an explicit dispatcher is never replaced.
     */
    public static final ExecutionContext withCurrentContext(final TaskScope scope, final ExecutionContext context) {
        final ExecutionContext merged = mergeContexts(scope.context(), context, true);
        final MainContext dispatcher = DispatcherProvider.DEFAULT;
        ExecutionContext result;
        if (merged != dispatcher && merged.get(Keys.interceptorKey) == null) {
            result = merged.plus(dispatcher);
        }
        else {
            result = merged;
        }
        return result;
    }
    
    public static final UiModifier applyModifier(final UiModifier modifier, final ValueCallback callback) {
        return modifier.then(new CallbackModifier(callback));
    }
    
    public static CacheDirectives parseCacheControl(final HeaderList headers) {
        final int size = headers.size();
        int canUseHeaderValue = 1;
        String headerValue = null;
        boolean noCache = false;
        boolean noStore = false;
        int maxAgeSeconds = -1;
        int sMaxAgeSeconds = -1;
        boolean isPrivate = false;
        boolean isPublic = false;
        boolean mustRevalidate = false;
        int maxStaleSeconds = -1;
        int minFreshSeconds = -1;
        boolean onlyIfCached = false;
        boolean noTransform = false;
        boolean immutable = false;
        for (int i = 0; i < size; ++i) {
            final String name = headers.name(i);
            final String value = headers.value(i);
            if (StringReplaceUtil.matches(name, "Cache-Control", true)) {
                if (headerValue == null) {
                    headerValue = value;
                }
                else {
                    canUseHeaderValue = 0;
                }
            }
            else {
                if (!StringReplaceUtil.matches(name, "Pragma", true)) {
                    continue;
                }
                canUseHeaderValue = 0;
            }
            int pos = 0;
            // Each pass reads one directive: a token ended by '=', ',' or ';', then an optional
            // parameter.
            while (pos < value.length()) {
                final int length = value.length();
                int cursor = pos;
                while (true) {
                    if (cursor >= length) {
                        cursor = value.length();
                        break;
                    }
                    if (StringUtil.containsChar("=,;", value.charAt(cursor))) {
                        break;
                    }
                    cursor++;
                }
                final String directive = StringUtil.trimmed(value.substring(pos, cursor)).toString();
                String parameter;
                // The token stopped at '=' here, so a parameter follows.
                if (cursor != value.length() && value.charAt(cursor) != ',' && value.charAt(cursor) != ';') {
                    cursor++;
                    final byte[] emptyBytes = HttpUtil.EMPTY_BYTES;
                    final int valueLength = value.length();
                    // skip whitespace after '='
                    while (true) {
                        if (cursor >= valueLength) {
                            cursor = value.length();
                            break;
                        }
                        final char c = value.charAt(cursor);
                        if (c != ' ' && c != '\t') {
                            break;
                        }
                        cursor++;
                    }
                    // A quoted parameter is taken verbatim up to the next quote, commas included,
                    // and pos lands just after the closing quote.
                    if (cursor < value.length() && value.charAt(cursor) == '"') {
                        cursor++;
                        final int closingQuote = StringUtil.indexOfChar(value, '"', cursor, 4);
                        parameter = value.substring(cursor, closingQuote);
                        pos = closingQuote + 1;
                    }
                    else {
                        // An unquoted parameter runs to the next ',' or ';' and is trimmed. For
                        // example, "max-age = 60 ;" yields directive "max-age" and parameter "60".
                        final int remaining = value.length();
                        pos = cursor;
                        while (true) {
                            if (pos >= remaining) {
                                pos = value.length();
                                break;
                            }
                            if (StringUtil.containsChar(",;", value.charAt(pos))) {
                                break;
                            }
                            pos++;
                        }
                        parameter = StringUtil.trimmed(value.substring(cursor, pos)).toString();
                    }
                }
                else {
                    // With no parameter, the step skips the ',' or ';' (or goes past the end) and
                    // the next directive starts there.
                    cursor++;
                    pos = cursor;
                    parameter = null;
                }
                if ("no-cache".equalsIgnoreCase(directive)) {
                    noCache = true;
                }
                else if ("no-store".equalsIgnoreCase(directive)) {
                    noStore = true;
                }
                else if ("max-age".equalsIgnoreCase(directive)) {
                    maxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                }
                else if ("s-maxage".equalsIgnoreCase(directive)) {
                    sMaxAgeSeconds = HttpUtil.parseSeconds(-1, parameter);
                }
                else if ("private".equalsIgnoreCase(directive)) {
                    isPrivate = true;
                }
                else if ("public".equalsIgnoreCase(directive)) {
                    isPublic = true;
                }
                else if ("must-revalidate".equalsIgnoreCase(directive)) {
                    mustRevalidate = true;
                }
                else if ("max-stale".equalsIgnoreCase(directive)) {
                    // Unlike the other numeric directives, max-stale passes Integer.MAX_VALUE as
                    // the first argument of parseSeconds. An absent max-stale still stays -1.
                    maxStaleSeconds = HttpUtil.parseSeconds(Integer.MAX_VALUE, parameter);
                }
                else if ("min-fresh".equalsIgnoreCase(directive)) {
                    minFreshSeconds = HttpUtil.parseSeconds(-1, parameter);
                }
                else if ("only-if-cached".equalsIgnoreCase(directive)) {
                    onlyIfCached = true;
                }
                else if ("no-transform".equalsIgnoreCase(directive)) {
                    noTransform = true;
                }
                else if ("immutable".equalsIgnoreCase(directive)) {
                    immutable = true;
                }
            }
        }
        // This is null unless one Cache-Control header was the only source.
        final String rawValue = canUseHeaderValue == 0 ? null : headerValue;
        return new CacheDirectives(noCache, noStore, maxAgeSeconds, sMaxAgeSeconds, isPrivate, isPublic, mustRevalidate, maxStaleSeconds, minFreshSeconds, onlyIfCached, noTransform, immutable, rawValue);
    }
    
    /**
     * The field must be exactly 4 bytes, and any non-zero int reads as true.
     */
    public static boolean readBoolean(final Parcel parcel, final int header) {
        validateSize(parcel, header, 4);
        return parcel.readInt() != 0;
    }
    
    /**
     * A zero-size field encodes null and nothing is read from it.
     */
    public static IBinder readBinder(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final IBinder strongBinder = parcel.readStrongBinder();
        // Seeking to start plus the declared size, rather than relying on how much was consumed,
        // keeps the next field aligned.
        parcel.setDataPosition(dataPosition + fieldSize);
        return strongBinder;
    }
    
    public static int readIntField(final Parcel parcel, final int header) {
        validateSize(parcel, header, 4);
        return parcel.readInt();
    }
    
    public static long readLongField(final Parcel parcel, final int header) {
        validateSize(parcel, header, 8);
        return parcel.readLong();
    }
    
    /**
     * Returns the byte length of the field described by header. The upper 16 bits normally hold it
     * directly.
     */
    public static int readFieldSize(final Parcel parcel, final int header) {
        // an upper half of 0xffff means the size follows as a separate int
        if ((header & ~0xffff) != -65536) {
            // The char cast reads the upper half unsigned, so header 0x00080003 gives a size of 8.
            return (char) (header >> 16);
        }
        return parcel.readInt();
    }
    
    /**
     * Skips a field of any type by its declared size without decoding it.
     */
    public static void skipField(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + fieldSize);
    }
    
    /**
     * Runs only for a StackFrame continuation whose context has a threadState element. It walks up
     * the caller frames, stops at a FrameBoundary or at the end of the chain, and hands context
     * and oldValue to the first UndispatchedFrame found. Returns that frame, or null.
     */
    public static final UndispatchedFrame updateCallerContext(final SuspendContinuation continuation, final ExecutionContext context, final Object oldValue) {
        final boolean isFrame = continuation instanceof StackFrame;
        UndispatchedFrame found = null;
        if (isFrame && context.get(ContextKeys.threadState) != null) {
            StackFrame frame = (StackFrame) continuation;
            // The starting frame itself is never tested as an UndispatchedFrame; only its callers
            // are.
            while (!(frame instanceof FrameBoundary)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    break;
                }
                if (frame instanceof UndispatchedFrame) {
                    found = (UndispatchedFrame) frame;
                    break;
                }
            }
            if (found != null) {
                found.saveThreadContext(context, oldValue);
            }
            return found;
        }
        return found;
    }
    
    /**
     * Mirror of getLeftAnchor for the right side.
     */
    public static final LayoutAnchor getRightAnchor(final AnchoredItem item) {
        final AnchorSpec spec = item.anchorSpec();
        if (spec instanceof AnchorPair) {
            return ((AnchorPair) spec).right;
        }
        if (spec instanceof LayoutAnchor) {
            return (LayoutAnchor) spec;
        }
        Failures.unreachable();
        return null;
    }
    
    /**
     * Reads the header that opens a serialized object and returns the offset where its payload
     * ends, for a later check with enforceDataEnd.
     */
    public static int readObjectHeader(final Parcel parcel) {
        final int header = parcel.readInt();
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        // Only the low 16 bits are compared here, because the upper half carried the size read
        // above.
        if ((char) header != '\u4f45') {
            final String message = "Expected object header. Got 0x".concat(String.valueOf(Integer.toHexString(header)));
            throw new ParcelReadException(message, parcel);
        }
        final int end = fieldSize + dataPosition;
        // end < dataPosition catches an int overflow from a huge or negative size. An end beyond
        // dataSize would read past the parcel.
        if (end < dataPosition || end > parcel.dataSize()) {
            // The 32 covers the fixed text: "Size read is invalid start=" (27 chars) plus " end="
            // (5).
            final int capacity = String.valueOf(dataPosition).length() + 32 + String.valueOf(end).length();
            final String message = new StringBuilder(capacity).append("Size read is invalid start=").append(dataPosition).append(" end=").append(end).toString();
            throw new ParcelReadException(message, parcel);
        }
        return end;
    }
    
    /**
     * Reads the field size from header and throws ParcelReadException unless it equals expected.
     * The message shows the size in decimal and in hex.
     */
    public static void validateSize(final Parcel parcel, final int header, final int expected) {
        final int fieldSize = readFieldSize(parcel, header);
        if (fieldSize == expected) {
            return;
        }
        final String hexString = Integer.toHexString(fieldSize);
        final int expectedLength = String.valueOf(expected).length();
        final int actualLength = String.valueOf(fieldSize).length();
        // The 19 covers "Expected size " (14) and " got " (5), the 4 is " (0x" and the final 1 is
        // ")".
        final int capacity = String.valueOf(hexString).length() + (expectedLength + 19 + actualLength + 4) + 1;
        final String message = StringConcat.appendAll(new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(fieldSize), " (0x", hexString, ")");
        throw new ParcelReadException(message, parcel);
    }

    /**
     * Builds a SoundMapper client. block fills ClientConfig, and the engine settings start from
     * the built-in defaults before the config's engine block runs. The engine is closed once the
     * client's job completes.
     */
    public static final SoundMapper createClient(final ReflectionTypeHelper factory, final ValueCallback block) {
        final ClientConfig config = new ClientConfig();
        block.invoke(config);
        final ConfigBlock engineConfig = config.engineConfig;
        final EngineSettings settings = new EngineSettings();
        settings.factory = BuiltinLambda.engineFactoryDefault;
        settings.configure = BuiltinLambda.engineConfigDefault;
        engineConfig.invoke(settings);
        final ClientEngine engine = new ClientEngine(settings);
        final SoundMapper soundMapper = new SoundMapper(engine, config, true);
        final ContextElement job = soundMapper.coroutineContext.get(Keys.jobKey);
        ((HttpAttributes) job).onComplete(new CloseAction(21, engine));
        return soundMapper;
    }
    
    /**
     * Same check and message as validateSize, for a size that was already read.
     */
    public static void validateExactSize(final Parcel parcel, final int actual, final int expected) {
        if (actual == expected) {
            return;
        }
        final String hexString = Integer.toHexString(actual);
        final int expectedLength = String.valueOf(expected).length();
        final int actualLength = String.valueOf(actual).length();
        final int capacity = String.valueOf(hexString).length() + (expectedLength + 19 + actualLength + 4) + 1;
        final String message = StringConcat.appendAll(new StringBuilder(capacity).append("Expected size ").append(expected).append(" got ").append(actual), " (0x", hexString, ")");
        throw new ParcelReadException(message, parcel);
    }
    
    /**
     * Copies a platform BackEvent. getFrameTimeMillis exists only from API 36, so earlier versions
     * report 0.
     */
    public static final BackEventData toBackEventData(final BackEvent backEvent) {
        final float touchX = backEvent.getTouchX();
        final float touchY = backEvent.getTouchY();
        final float progress = backEvent.getProgress();
        final int swipeEdge = backEvent.getSwipeEdge();
        long frameTimeMillis;
        if (Build.VERSION.SDK_INT >= 36) {
            frameTimeMillis = backEvent.getFrameTimeMillis();
        }
        else {
            frameTimeMillis = 0L;
        }
        return new BackEventData(swipeEdge, progress, touchX, touchY, frameTimeMillis);
    }
    
    public static RedirectResolver createResolver(final ClientFactory clientFactory, final RedirectClient redirectClient) {
        final CaseDispatcher resolveUrl = new CaseDispatcher(1, redirectClient, RedirectClient.class, "resolveUrl", "resolveUrl(Ljava/lang/String;)Ljava/lang/String;", 0, 1);
        final SuspendFunctionRef parseErrorResponse = new SuspendFunctionRef(2, redirectClient, RedirectClient.class, "parseErrorResponse", "parseErrorResponse(Lio/ktor/client/statement/HttpResponse;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 0);
        ((RedirectConfig) redirectClient.config()).getClass();
        return new RedirectResolver(resolveUrl, parseErrorResponse, clientFactory);
    }

    /**
     * Rejects null keys and null values, and the message shows the other half of the entry.
     */
    public static void checkEntry(final Object key, final Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
    
    public static void checkNonNegative(final int value, final String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }
    
    /**
     * Orders packed values. One with bit 1 set sorts before one without. Otherwise they compare by
     * the float in the upper 32 bits, ascending. When both floats are non-negative and bit 2
     * differs, bit 2 alone decides and the set one comes first.
     */
    public static final int compareSizes(final long first, final long second) {
        final boolean firstHasBit1 = hasBit1(first);
        if (firstHasBit1 != hasBit1(second)) {
            if (firstHasBit1) {
                return -1;
            }
            return 1;
        }
        // A NaN difference casts to 0 here.
        final int sign = (int) Math.signum(unpackFloatHigh(first) - unpackFloatHigh(second));
        if (Math.min(unpackFloatHigh(first), unpackFloatHigh(second)) < 0.0f || hasBit2(first) == hasBit2(second)) {
            return sign;
        }
        if (hasBit2(first)) {
            return -1;
        }
        return 1;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static Bundle readBundle(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Bundle bundle = parcel.readBundle();
        parcel.setDataPosition(dataPosition + fieldSize);
        return bundle;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static byte[] readByteArray(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final byte[] byteArray = parcel.createByteArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return byteArray;
    }
    
    public static byte[][] readByteArrays(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        // The element count comes from the parcel itself, while the final seek still uses the
        // declared field size.
        final int count = parcel.readInt();
        final byte[][] array = new byte[count][];
        for (int i = 0; i < count; ++i) {
            array[i] = parcel.createByteArray();
        }
        parcel.setDataPosition(dataPosition + fieldSize);
        return array;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static int[] readIntArray(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final int[] intArray = parcel.createIntArray();
        parcel.setDataPosition(dataPosition + fieldSize);
        return intArray;
    }
    
    /**
     * The creator reads the value, and the position is then moved to the field end as in
     * readBinder.
     */
    public static Parcelable readParcelable(final Parcel parcel, final int header, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Parcelable parcelable = (Parcelable) creator.createFromParcel(parcel);
        parcel.setDataPosition(dataPosition + fieldSize);
        return parcelable;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static String readString(final Parcel parcel, final int header) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final String string = parcel.readString();
        parcel.setDataPosition(dataPosition + fieldSize);
        return string;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static Object[] readTypedArray(final Parcel parcel, final int header, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final Object[] typedArray = parcel.createTypedArray(creator);
        parcel.setDataPosition(dataPosition + fieldSize);
        return typedArray;
    }
    
    /**
     * Same zero-size-means-null and seek-to-field-end rule as readBinder.
     */
    public static ArrayList readTypedList(final Parcel parcel, final int header, final Parcelable.Creator creator) {
        final int fieldSize = readFieldSize(parcel, header);
        final int dataPosition = parcel.dataPosition();
        if (fieldSize == 0) {
            return null;
        }
        final ArrayList typedArrayList = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(dataPosition + fieldSize);
        return typedArrayList;
    }
    
    /**
     * Throws unless the read position is exactly end, the offset returned by readObjectHeader.
     * Short reads fail as well as overreads. The 26 is the length of "Overread allowed size end=".
     */
    public static void enforceDataEnd(final Parcel parcel, final int end) {
        if (parcel.dataPosition() != end) {
            final int capacity = String.valueOf(end).length() + 26;
            final String message = StringConcat.prefixed(end, "Overread allowed size end=", new StringBuilder(capacity));
            throw new ParcelReadException(message, parcel);
        }
    }

    /**
     * Writes text's UTF-8 bytes into output at offset and returns the index just past them. For
     * example, 6 bytes written at offset 10 return 16.
     */
    public static int encodeUtf8(final String text, final byte[] output, final int offset, final int length) {
        final byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        if (bytes.length - offset > length) {
            throw new ArrayIndexOutOfBoundsException("Not enough space in output buffer to encode UTF-8 string");
        }
        System.arraycopy(bytes, 0, output, offset, bytes.length);
        return offset + bytes.length;
    }
    
    /**
     * Returns the number of bytes text needs in UTF-8. For example, "héllo" is 5 chars and 6
     * bytes.
     */
    public int utf8Length(final String text) {
        final int length = text.length();
        int index;
        // skip the leading ASCII run, which encodes one byte per char
        for (index = 0; index < length && text.charAt(index) < '\u0080'; index++) {
        }
        // The count starts at one byte per char and only the extra bytes of non-ASCII chars are
        // added.
        int utf8Length = length;
        while (index < length) {
            final char c = text.charAt(index);
            if (c < '\u0800') {
                // This adds 1 for chars 0x80 to 0x7FF, which take two bytes. For 'é' (233), 127 -
                // 233 is negative and its sign bit shifted down gives 1; for ASCII the result is
                // 0.
                utf8Length += (127 - c) >>> 31;
                index++;
                continue;
            }
            // From the first char at or above U+0800, the rest of the count comes from sm3.a, and
            // the loop ends after it.
            try {
                utf8Length += ads_mobile_sdk.sm3.a(index, text);
            }
            catch (final InvalidSurrogateException ex) {
                // A malformed surrogate falls back to the JDK encoder's byte count for the whole
                // string.
                return text.getBytes(StandardCharsets.UTF_8).length;
            }
            break;
        }
        // The sum is an int, so a result below the char count can only mean it wrapped. The
        // message adds 2^32 to show the real size.
        if (utf8Length >= length) {
            return utf8Length;
        }
        Logger.fail(StringConcat.concatLong("UTF-8 length does not fit in int: ", utf8Length + 4294967296L));
        return 0;
    }
    
    public abstract int validateUtf8(final byte[] bytes, final int offset, final int limit);
    
    public abstract int encodeUtf8Into(final String text, final byte[] output, final int offset, final int length);
    
    public abstract String decodeUtf8(final byte[] bytes, final int offset, final int length);
    
    /**
     * Unlike decodeUtf8, this variant declares InvalidBytesException for bytes it rejects.
     */
    public abstract String decodeUtf8Strict(final byte[] bytes, final int offset, final int length) throws InvalidBytesException;
}
}
