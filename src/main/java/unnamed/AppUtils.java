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
 * boundaries, cache header parsing, coroutine context merging, slot-table group moves, and the
 * settings composables. The abstract instance methods form a UTF-8 codec that subclasses
 * implement.
 */
public abstract class AppUtils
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
    
    public static ColorPalette currentDimens(final UiComposer composer) {
        return (ColorPalette) composer.consume(ColorLocals.local);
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
        synchronized (AppUtils.metaDataLock) {
            if (applicationContext != AppUtils.cachedAppContext) {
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
                    AppUtils.cachedMetaData = bundle;
                    AppUtils.cachedAppContext = applicationContext;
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
            metaData = AppUtils.cachedMetaData;
        }
        return metaData;
    }
    
    public static TextStyles currentTypography(final UiComposer composer) {
        return (TextStyles) composer.consume(TextStyleLocals.local);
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
     * Logs "kit_download_result" with the kit id, its tier and the result. error_type is added
     * only when given, shortened to at most 40 characters.
     */
    public static void logKitDownloadResult(final Application application, final DrumKit kit, final String result, final String errorType) {
        final Bundle bundle = new Bundle();
        bundle.putString("kit_id", kit.id);
        String tier;
        if (kit.premium) {
            tier = "premium";
        }
        else {
            tier = "default";
        }
        bundle.putString("kit_tier", tier);
        bundle.putString("result", result);
        if (errorType != null) {
            bundle.putString("error_type", StringUtil.take(40, errorType));
        }
        FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent("kit_download_result", bundle);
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
    
    /**
     * Opens url in a VIEW intent. Any failure, such as a null url or no handler, shows
     * fallbackMessage as a long toast (duration 1), or shows nothing when the message is null.
     */
    public static final void openUrlOrToast(final Context context, final String url, final String fallbackMessage) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url))));
        }
        catch (final Exception ex) {
            if (fallbackMessage != null) {
                Toast.makeText(context, fallbackMessage, 1).show();
            }
        }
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
     * Shows the theme picker through UiScaffold.modalContainer. dirty merges the caller's changed
     * bits with this call's own checks: 4 or 2 for option, and 32 or 16 for enabled.
     */
    public static final void renderStatus(final ThemeOption option, final boolean enabled, final ValueCallback onSelect, final Action onConfirm, final Action onDismiss, final UiComposer composer, final int changed) {
        composer.startRestartGroup(346384320);
        final int dirty = (composer.changedInt(option.ordinal()) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16);
        // Work is skipped only when bit 0 is clear and the bits under 0x2493 equal 0x2492, that
        // is, when every tested slot holds its "not changed" value.
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            UiScaffold.modalContainer(onDismiss, new DialogOption(3), ComposableLambdas.remember(-55915305, new StatusContent(enabled, onDismiss, onConfirm, onSelect, option, 0), composer), composer, 438, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        // A non-null scope receives a block holding the same arguments for a later restart of this
        // call alone.
        if (scope != null) {
            scope.updateBlock = new StatusContent(option, enabled, onSelect, onConfirm, onDismiss, changed);
        }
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
    
    /**
     * One card per partner app. The badge state is computed from shared preferences only on first
     * composition and is then remembered. It shows when app.showBadge is set and the package is
     * not yet in "seen_packages".
     */
    public static final void partnerAppItem(final PartnerApp app, final UiComposer composer, final int changed) {
        composer.startRestartGroup(-977541609);
        final int dirty = (composer.changedInstance(app) ? 4 : 2) | changed;
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x3) != 0x2)) {
            final Context context = (Context) composer.consume(AndroidLocals.context);
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerSentinels.EMPTY) {
                final boolean showBadge = app.showBadge;
                final String packageName = app.packageName;
                final SharedPreferences sharedPreferences = context.getSharedPreferences("megadrum_partner_badges", 0);
                final Set empty = EmptySetHolder.INSTANCE;
                final Set<String> stringSet = sharedPreferences.getStringSet("seen_packages", empty);
                // A null set is treated as empty.
                final Set seen = stringSet != null ? stringSet : empty;
                remembered = StateFactory.create(showBadge && !seen.contains(packageName));
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag badgeVisible = (MutableFlag) remembered;
            final UiModifier modifier = UiScaffold.paddingWithDefaults(Sizing.fillWidth(ModifierCompanion.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7);
            final RoundedShape shape = ShapeFactory.rounded(12.0f);
            final ElevationSpec elevation = CardStyles.elevation(62, 4.0f);
            final CompositionKey colorsKey = ColorLocals.local;
            CardView.render(modifier, shape, CardStyles.colors(((ColorPalette) composer.consume(colorsKey)).surface, ((ColorPalette) composer.consume(colorsKey)).onSurface, composer, 12), elevation, ComposableLambdas.remember(-917564023, new PartnerCardContent(app, context, badgeVisible, 2), composer), composer, 196614, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new GroupLambda(app, changed, 8);
        }
    }
    
    /**
     * Opens the app's store listing. On the first open while the badge shows, it also hides the
     * badge and records the package as seen.
     */
    public static final void openPartnerApp(final Context context, final PartnerApp app, final MutableFlag badgeVisible) {
        if ((Boolean) badgeVisible.getValue()) {
            badgeVisible.setValue(Boolean.FALSE);
            final String packageName = app.packageName;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("megadrum_partner_badges", 0);
            final Set empty = EmptySetHolder.INSTANCE;
            final Set<String> stringSet = sharedPreferences.getStringSet("seen_packages", empty);
            // A new set is written instead of changing the one getStringSet returned, which
            // Android requires to stay unmodified. apply() persists in the background.
            final LinkedHashSet seen = CollectionUtils.plus(stringSet != null ? stringSet : empty, packageName);
            sharedPreferences.edit().putStringSet("seen_packages", seen).apply();
        }
        final String campaign = app.campaign;
        final String packageName = app.packageName;
        // The referrer is already percent-encoded ("%3D" is '=', "%26" is '&') so it stays one
        // query value. The campaign is appended without encoding.
        final String referrer = Strings.concat("utm_source%3Dmegadrum%26utm_medium%3Din_app%26utm_campaign%3D", campaign);
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer))));
        }
        catch (final Exception ex) {
            // Any failure to open the market URI falls back to the web listing. This second start
            // is not caught, so its exception reaches the caller.
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + referrer))));
        }
    }
    
    /**
     * A settings row with an icon, a title, an optional subtitle and, at the end, a spinner, a
     * crown or an arrow. Bits of defaults mark parameters the caller left out: 0x8 tint (palette
     * muted), 0x10 showArrow (true), 0x20 showCrown (false), 0x40 loading (false) and 0x80 onClick
     * (null).
     */
    public static final void settingsRow(final VectorIcon icon, final String title, final String subtitle, long tint, boolean showArrow, boolean showCrown, boolean loading, final Action onClick, final UiComposer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1690251362);
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
        // A slot the caller's changed bits already fill is not compared again.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        int tintBits;
        if ((defaults & 0x8) == 0 && composer.changedLong(tint)) {
            tintBits = 2048;
        }
        else {
            tintBits = 1024;
        }
        int dirtyWithTint = dirty | tintBits;
        final int arrowDefault = defaults & 0x10;
        // A defaulted parameter gets both bits of its slot set, for example 0x6000, instead of a
        // comparison.
        if (arrowDefault != 0) {
            dirtyWithTint |= 0x6000;
        }
        else if ((changed & 0x6000) == 0) {
            dirtyWithTint |= composer.changedBoolean(showArrow) ? 16384 : 8192;
        }
        final int crownDefault = defaults & 0x20;
        int dirtyWithCrown;
        if (crownDefault != 0) {
            dirtyWithCrown = dirtyWithTint | 0x30000;
        }
        else {
            dirtyWithCrown = dirtyWithTint | (composer.changedBoolean(showCrown) ? 131072 : 65536);
        }
        final int loadingDefault = defaults & 0x40;
        int flags;
        if (loadingDefault != 0) {
            flags = dirtyWithCrown | 0x180000;
        }
        else {
            flags = dirtyWithCrown | (composer.changedBoolean(loading) ? 1048576 : 524288);
        }
        final int clickDefault = defaults & 0x80;
        if (clickDefault != 0) {
            flags |= 0xC00000;
        }
        else if ((changed & 0xC00000) == 0) {
            flags |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        Action clickAction;
        if (composer.shouldRender(flags & 0x1, (flags & 0x492493) != 0x492492)) {
            composer.startDefaults();
            // On a restart with valid defaults, the passed values are kept and no defaults are
            // recomputed.
            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x8) != 0) {
                    // Clearing the tint slot keeps stale comparison bits from reaching IconView.
                    flags &= ~0x1C00;
                }
                clickAction = onClick;
            }
            else {
                if ((defaults & 0x8) != 0) {
                    tint = ((ColorPalette) composer.consume(ColorLocals.local)).muted;
                    flags &= ~0x1C00;
                }
                if (arrowDefault != 0) {
                    showArrow = true;
                }
                if (crownDefault != 0) {
                    showCrown = false;
                }
                if (loadingDefault != 0) {
                    loading = false;
                }
                if (clickDefault != 0) {
                    clickAction = null;
                }
                else {
                    clickAction = onClick;
                }
            }
            composer.endDefaults();
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final UiModifier fullWidth = Sizing.fillWidth(base, 1.0f);
            UiModifier clickModifier;
            if (clickAction != null) {
                // Each branch opens a replace group with its own key, so switching between
                // clickable and plain rows replaces the content instead of reusing it.
                composer.startReplaceGroup(-833907371);
                // The ClickAction is rebuilt only when onClick's slot reads 8388608 (changed) or
                // nothing is remembered yet, so the modifier stays stable across recompositions.
                final int clickChanged = (0x1C00000 & flags) == 8388608 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (clickChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                    remembered = new ClickAction(1, clickAction);
                    composer.updateRememberedValue(remembered);
                }
                clickModifier = AppUiUtils.withSemanticsModifier(base, false, null, (Action) remembered, 15);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-833906458);
                composer.endGroup(false);
                clickModifier = base;
            }
            final UiModifier rowModifier = UiScaffold.paddingAll(fullWidth.then(clickModifier), 16.0f);
            final VerticalAlignment centerVertically = Keys.centerVertically;
            final RowPolicy rowPolicy = ModifierCache.rememberCachedValue(TextLayoutMetrics.horizontalStart, centerVertically, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeNodes.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeOps.setLocalMap;
            ComposeNodes.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeOps.setCompositeKey;
            ComposeNodes.setKeyHash(composer, keyHash, setCompositeKey);
            final BuiltinLambda reusePolicy = NodeOps.reusePolicy;
            ComposeNodes.apply(composer, reusePolicy);
            final NodeSetter setModifier = NodeOps.setModifier;
            ComposeNodes.set(composer, setModifier, materialized);
            IconView.vector(icon, null, Sizing.size(base, 24.0f), tint, composer, (flags & 0xE) | 0x1B0 | (flags & 0x1C00), 0);
            CardStyles.spacer(composer, Sizing.width(base, 16.0f));
            final WeightModifier weight = new WeightModifier(1.0f, true);
            final ColumnPolicy columnPolicy = ColumnPolicies.create(TextLayoutMetrics.verticalTop, Keys.start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap2 = composer.currentLocalMap();
            final UiModifier materialized2 = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap2);
            StringFormatUtil.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized2);
            final CompositionKey stylesKey = TextStyleLocals.local;
            TextLabel.render(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(stylesKey)).body, composer, (flags >> 3) & 0xE, 0, 131070);
            if (subtitle != null) {
                composer.startReplaceGroup(-43781840);
                final FontStyleSpec captionStyle = ((TextStyles) composer.consume(stylesKey)).caption;
                TextLabel.render(subtitle, null, ((ColorPalette) composer.consume(ColorLocals.local)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (flags >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(-74755490);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // At the row end, loading wins over the crown and the crown wins over the arrow. The
            // arrow also needs both showArrow and a click action.
            if (loading) {
                composer.startReplaceGroup(1082604424);
                ProgressSpinner.render(Sizing.size(base, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                composer.endGroup(false);
            }
            else if (showCrown) {
                composer.startReplaceGroup(-798893838);
                final ResourcePainter crown = ResourceUi.painterResource(R.drawable.crown, composer);
                final long gold = BaseColors.gold;
                IconView.painter(crown, null, Sizing.size(base, 20.0f), gold, composer, 3512);
                composer.endGroup(false);
            }
            else {
                if (showArrow && clickAction != null) {
                    composer.startReplaceGroup(1082616217);
                    // The arrow vector is built once and kept in CoroutineRunner.arrowRight for
                    // every later row.
                    VectorIcon arrow = CoroutineRunner.arrowRight;
                    if (arrow == null) {
                        final VectorBuilder builder = new VectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        final int fillType = FillDefaults.NONZERO;
                        final SolidFill fill = new SolidFill(BaseColors.black);
                        final ArrayList path = new ArrayList<>(32);
                        path.add(new PathMove(8.59f, 16.59f));
                        path.add(new PathLine(13.17f, 12.0f));
                        path.add(new PathLine(8.59f, 7.41f));
                        path.add(new PathLine(10.0f, 6.0f));
                        path.add(new PathRelativeLine(6.0f, 6.0f));
                        path.add(new PathRelativeLine(-6.0f, 6.0f));
                        path.add(new PathRelativeLine(-1.41f, -1.41f));
                        path.add(PathNodes.CLOSE);
                        VectorBuilder.addPath(builder, path, fill);
                        arrow = builder.build();
                        CoroutineRunner.arrowRight = arrow;
                    }
                    IconView.vector(arrow, null, null, ((ColorPalette) composer.consume(ColorLocals.local)).muted, composer, 48, 4);
                }
                else {
                    composer.startReplaceGroup(-830164344);
                }
                composer.endGroup(false);
            }
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
            // On a skip, the restart block still needs an onClick value, so the passed one is
            // carried over.
            clickAction = onClick;
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block gets the resolved values together with the original changed and
            // defaults bits.
            scope.updateBlock = new SettingsRowRestart(icon, title, subtitle, tint, showArrow, showCrown, loading, clickAction, changed, defaults);
        }
    }

    /**
     * The whole settings screen: a top bar with back action and banner, the scrolling sections,
     * the partner apps, and the dialogs whose visibility lives in remembered flags.
     */
    public static final void settingsScreen(final Navigator navigator, final UiComposer composer, final int changed) {
        // This is the fallback label when the package lookup fails or returns no versionName.
        String versionName = "5.0.0";
        composer.startRestartGroup(1751539393);
        final int dirty = changed | (composer.changedInstance(navigator) ? 4 : 2);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x3) != 0x2)) {
            final Context context = (Context) composer.consume(AndroidLocals.context);
            // activity is null when the composition's context is not an Activity, and AboutLambda
            // receives that null.
            final Activity activity = context instanceof Activity ? (Activity) context : null;
            final BillingManager billingManager = (BillingManager) composer.consume(LocalBillingManager.INSTANCE);
            // Remembered values are matched by call order. These blocks must keep their order and
            // count on every composition, or each one reads another's slot.
            Object scopeValue = composer.rememberedValue();
            final EmptyMarker empty = ComposerSentinels.EMPTY;
            if (scopeValue == empty) {
                scopeValue = ComposeNodes.rememberScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            final TaskScope scope = (TaskScope) scopeValue;
            final MutableFlag dynamicColorState = FlowState.collect(DynamicColorStore.dynamicColor, composer);
            final MutableFlag consentState = FlowState.collect(ConsentStore.consent, composer);
            final MutableFlag themeOptionState = FlowState.collect(ThemeStore.modeState, composer);
            final MutableFlag colorModeState = FlowState.collect(ThemeStore.colorState, composer);
            final MutableFlag drumSettingsState = FlowState.collect(DrumStore.drumSettings, composer);
            final MutableFlag volumeState = FlowState.collect(AudioStore.volume, composer);
            final MutableFlag latencyState = FlowState.collect(AudioStore.latency, composer);
            // The version is looked up once and remembered, so it is not read again while the
            // screen stays composed.
            Object versionValue = composer.rememberedValue();
            if (versionValue == empty) {
                try {
                    final String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                }
                catch (final PackageManager.NameNotFoundException ex) {
                    // keep the default version label
                }
                composer.updateRememberedValue(versionName);
                versionValue = versionName;
            }
            final String version = (String) versionValue;
            final String serviceUnavailable = UiStrings.string(R.string.settings_service_unavailable, composer);
            final String restoreOk = UiStrings.string(R.string.settings_restore_ok, composer);
            final String restoreNone = UiStrings.string(R.string.settings_restore_none, composer);
            final String restoreFail = UiStrings.string(R.string.settings_restore_fail, composer);
            final String whatsappFallback = UiStrings.string(R.string.settings_whatsapp_fallback, composer);
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag aboutDialogVisible = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag aboutActionPending = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag themePickerVisible = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag colorModeDialogVisible = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag confirmDialogVisible = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag supportDialogVisible = (MutableFlag) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = StateFactory.create(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final MutableFlag premiumBusy = (MutableFlag) remembered;
            final FillModifier fillMax = Sizing.fillMax;
            final CompositionKey colorsKey = ColorLocals.local;
            final long background = ((ColorPalette) composer.consume(colorsKey)).background;
            final RectShape rectangle = KitLoader.rectangle;
            final UiModifier screenModifier = Backgrounds.apply(fillMax, background, rectangle);
            final VerticalArrangement verticalTop = TextLayoutMetrics.verticalTop;
            final HorizontalAlignment start = Keys.start;
            final ColumnPolicy screenPolicy = ColumnPolicies.create(verticalTop, start, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, screenModifier);
            final NodeFactory nodeFactory = NodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeNodes.set(composer, setMeasurePolicy, screenPolicy);
            final NodeSetter setLocalMap = NodeOps.setLocalMap;
            ComposeNodes.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeOps.setCompositeKey;
            ComposeNodes.setKeyHash(composer, keyHash, setCompositeKey);
            final BuiltinLambda reusePolicy = NodeOps.reusePolicy;
            ComposeNodes.apply(composer, reusePolicy);
            final NodeSetter setModifier = NodeOps.setModifier;
            ComposeNodes.set(composer, setModifier, materialized);
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final UiModifier topBarModifier = UiScaffold.paddingSymmetric(Backgrounds.apply(Sizing.fillWidth(base, 1.0f), ((ColorPalette) composer.consume(colorsKey)).surface, rectangle), 0.0f, 4.0f, 1);
            final VerticalAlignment centerVertically = Keys.centerVertically;
            final RowPolicy rowPolicy = ModifierCache.rememberCachedValue(TextLayoutMetrics.horizontalStart, centerVertically, composer, 48);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap2 = composer.currentLocalMap();
            final UiModifier materialized2 = ModifierMaterializer.materialize(composer, topBarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, rowPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap2);
            StringFormatUtil.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized2);
            final boolean navigatorChanged = composer.changedInstance(navigator);
            Object backAction = composer.rememberedValue();
            // The back and banner actions are rebuilt when navigator is a different instance, so
            // they never keep an old one.
            if (navigatorChanged || backAction == empty) {
                backAction = new NavAction(navigator, 5);
                composer.updateRememberedValue(backAction);
            }
            ComposeNodes.iconButton((Action) backAction, null, false, null, null, null, Dimens.backIcon, composer, 805306368, 510);
            final String settingsTitle = UiStrings.string(R.string.settings_title, composer);
            final CompositionKey stylesKey = TextStyleLocals.local;
            TextLabel.render(settingsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(stylesKey)).headline, composer, 0, 0, 131070);
            CardStyles.spacer(composer, new WeightModifier(1.0f, true));
            final BannerSize bannerSize = BannerSize.standard;
            final boolean navigatorChanged2 = composer.changedInstance(navigator);
            Object bannerAction = composer.rememberedValue();
            if (navigatorChanged2 || bannerAction == empty) {
                bannerAction = new NavAction(navigator, 6);
                composer.updateRememberedValue(bannerAction);
            }
            BannerAd.render("ca-app-pub-0000000000000000/0000000000", null, bannerSize, (Action) bannerAction, composer, 0, 2);
            composer.endGroup(true);
            final UiModifier contentModifier = UiScaffold.paddingAll(ResourceUi.verticalScroll(Sizing.fillWidth(base, 1.0f).then(new WeightModifier(1.0f, true)), ResourceUi.rememberScroll(composer), true), 16.0f);
            final ColumnPolicy contentPolicy = ColumnPolicies.create(verticalTop, start, composer, 0);
            final int hashCode3 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap3 = composer.currentLocalMap();
            final UiModifier materialized3 = ModifierMaterializer.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, contentPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap3);
            StringFormatUtil.applyKeyHash(hashCode3, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized3);
            settingsSection(UiStrings.string(R.string.settings_section_appearance, composer), ComposableLambdas.remember(-2007332769, new AppearanceSection(dynamicColorState, themeOptionState, themePickerVisible, colorModeState, colorModeDialogVisible, confirmDialogVisible), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            settingsSection(UiStrings.string(R.string.settings_section_audio, composer), ComposableLambdas.remember(1584887496, new SectionLambda(28, volumeState, latencyState), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            settingsSection(UiStrings.string(R.string.settings_section_drums, composer), ComposableLambdas.remember(1099942247, new GroupLambda(16, drumSettingsState), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            settingsSection(UiStrings.string(R.string.settings_section_premium, composer), ComposableLambdas.remember(614996998, new PremiumSection(billingManager, premiumBusy, context, serviceUnavailable, restoreOk, restoreNone, restoreFail), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            settingsSection(UiStrings.string(R.string.settings_section_support, composer), ComposableLambdas.remember(130051749, new SettingsLambda(0, context, supportDialogVisible), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            final String partnerAppsTitle = UiStrings.string(R.string.settings_partner_apps, composer);
            final FontStyleSpec sectionStyle = ((TextStyles) composer.consume(stylesKey)).section;
            final long accent = ((ColorPalette) composer.consume(colorsKey)).accent;
            final FontWeightSpec semiBold = FontWeightSpec.semiBold;
            TextLabel.render(partnerAppsTitle, UiScaffold.paddingWithDefaults(base, 4.0f, 0.0f, 0.0f, 8.0f, 6), accent, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composer, 1572912, 0, 131000);
            // The partner list is rebuilt on each composition and rendered inside one replace
            // group.
            composer.startReplaceGroup(2065327579);
            for (final PartnerApp partnerApp : (List<PartnerApp>) Lists.of(new PartnerApp[] {
                    new PartnerApp("BackJam", Objects.requireNonNull(context.getString(R.string.partner_backjam_desc)), R.drawable.partner_app_backjam_icon, Lists.of(new Integer[] { R.drawable.backjam_screenshot_1, R.drawable.backjam_screenshot_2, R.drawable.backjam_screenshot_3, R.drawable.backjam_screenshot_4 }), "com.backing", "backjam", true),
                    new PartnerApp("Pads Worship", Objects.requireNonNull(context.getString(R.string.partner_padsworship_desc)), R.drawable.partner_app_padsworship_icon, Lists.of(new Integer[] { R.drawable.padsworship_screenshot_1, R.drawable.padsworship_screenshot_2 }), "com.sampleworks.padsworship", "padsworship", false),
                    new PartnerApp("Mega Bass", Objects.requireNonNull(context.getString(R.string.partner_megabass_desc)), R.drawable.partner_app_megabass_icon, Lists.of(new Integer[] { R.drawable.megabass_screenshot_1, R.drawable.megabass_screenshot_2, R.drawable.megabass_screenshot_3 }), "com.sampleworks.megabass", "megabass", false),
                    new PartnerApp("Mega Piano", Objects.requireNonNull(context.getString(R.string.partner_megapiano_desc)), R.drawable.partner_app_megapiano_icon, Lists.single(R.drawable.megapiano_screenshot_1), "com.sampleworks.megapiano", "megapiano", false),
                    new PartnerApp("Virtual Percussion", Objects.requireNonNull(context.getString(R.string.partner_percussion_desc)), R.drawable.partner_app_percussion_icon, Lists.of(new Integer[] { R.drawable.percussion_screenshot_1, R.drawable.percussion_screenshot_2, R.drawable.percussion_screenshot_3, R.drawable.percussion_screenshot_4, R.drawable.percussion_screenshot_5, R.drawable.percussion_screenshot_6, R.drawable.percussion_screenshot_7, R.drawable.percussion_screenshot_8 }), "com.sampleworks.percussao", "virtual_percussion", false) })) {
                partnerAppItem(partnerApp, composer, 0);
            }
            composer.endGroup(false);
            CardStyles.spacer(composer, Sizing.height(base, 16.0f));
            settingsSection(UiStrings.string(R.string.settings_section_about, composer), ComposableLambdas.remember(-354893500, new AboutLambda(version, activity, consentState, aboutDialogVisible), composer), composer, 48);
            CardStyles.spacer(composer, Sizing.height(base, 32.0f));
            composer.endGroup(true);
            composer.endGroup(true);
            // Each dialog sits in a replace group keyed by branch. The hidden branch opens an
            // empty group, so the group structure is the same whichever dialogs show.
            if ((Boolean) aboutDialogVisible.getValue()) {
                composer.startReplaceGroup(563751785);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new DismissLambda(aboutActionPending, aboutDialogVisible, 3);
                    composer.updateRememberedValue(dismiss);
                }
                DialogView.render((Action) dismiss, ComposableLambdas.remember(1466155598, new AboutLambda(scope, context, aboutActionPending, aboutDialogVisible), composer), null, ComposableLambdas.remember(1535803472, new SectionLambda(29, aboutDialogVisible, aboutActionPending), composer), Dimens.aboutDialogIcon, ComposableLambdas.remember(1640275283, new DialogText(aboutActionPending, 9), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) themePickerVisible.getValue()) {
                composer.startReplaceGroup(565256060);
                final ThemeOption themeOption = (ThemeOption) themeOptionState.getValue();
                final boolean dynamicColor = (Boolean) dynamicColorState.getValue();
                Object select = composer.rememberedValue();
                if (select == empty) {
                    select = new NoOpCallback(17);
                    composer.updateRememberedValue(select);
                }
                final ValueCallback onSelect = (ValueCallback) select;
                Object confirm = composer.rememberedValue();
                if (confirm == empty) {
                    confirm = new ToggleAction(confirmDialogVisible, 23);
                    composer.updateRememberedValue(confirm);
                }
                final Action onConfirm = (Action) confirm;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(themePickerVisible, 24);
                    composer.updateRememberedValue(dismiss);
                }
                renderStatus(themeOption, dynamicColor, onSelect, onConfirm, (Action) dismiss, composer, 28032);
            }
            else {
                composer.startReplaceGroup(547509025);
            }
            composer.endGroup(false);
            if ((Boolean) colorModeDialogVisible.getValue()) {
                composer.startReplaceGroup(565604810);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(colorModeDialogVisible, 25);
                    composer.updateRememberedValue(dismiss);
                }
                DialogView.render((Action) dismiss, ComposableLambdas.remember(1523963542, new DialogText(colorModeDialogVisible, 10), composer), null, null, Dimens.colorModeDialogIcon, ComposableLambdas.remember(1349256283, new SettingsLambda(colorModeDialogVisible, colorModeState), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) supportDialogVisible.getValue()) {
                composer.startReplaceGroup(566817003);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(supportDialogVisible, 26);
                    composer.updateRememberedValue(dismiss);
                }
                DialogView.render((Action) dismiss, ComposableLambdas.remember(-1689195467, new SupportDialogContent(context, whatsappFallback, supportDialogVisible), composer), null, ComposableLambdas.remember(817902007, new DialogText(supportDialogVisible, 7), composer), Dimens.supportDialogIcon, Dimens.supportDialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) confirmDialogVisible.getValue()) {
                composer.startReplaceGroup(567573310);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(confirmDialogVisible, 15);
                    composer.updateRememberedValue(dismiss);
                }
                DialogView.render((Action) dismiss, ComposableLambdas.remember(-607387180, new SectionLambda(27, navigator, confirmDialogVisible), composer), null, ComposableLambdas.remember(1899710294, new DialogText(confirmDialogVisible, 8), composer), Dimens.confirmDialogIcon, Dimens.confirmDialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            }
            else {
                composer.startReplaceGroup(547509025);
            }
            composer.endGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateBlock = new IndexedFunction2(navigator, changed, 4);
        }
    }
    
    /**
     * A titled card that wraps content. A null title draws no header but still opens and closes an
     * empty replace group under its own key.
     */
    public static final void settingsSection(final String title, final ComposeLambda content, final UiComposer composer, final int changed) {
        composer.startRestartGroup(-844849519);
        final int dirty = changed | (composer.changed(title) ? 4 : 2);
        // The mask covers bit 0, title's slot and content's slot, and content's slot comes only
        // from the caller's changed bits.
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            if (title != null) {
                composer.startReplaceGroup(-403544261);
                final FontStyleSpec sectionStyle = ((TextStyles) composer.consume(TextStyleLocals.local)).section;
                final long accent = ((ColorPalette) composer.consume(ColorLocals.local)).accent;
                final FontWeightSpec semiBold = FontWeightSpec.semiBold;
                TextLabel.render(title, UiScaffold.paddingWithDefaults(base, 4.0f, 0.0f, 0.0f, 8.0f, 6), accent, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composer, (dirty & 0xE) | 0x180030, 0, 131000);
            }
            else {
                composer.startReplaceGroup(-433114479);
            }
            composer.endGroup(false);
            final UiModifier modifier = Sizing.fillWidth(base, 1.0f);
            final RoundedShape shape = ShapeFactory.rounded(12.0f);
            final ElevationSpec elevation = CardStyles.elevation(62, 4.0f);
            CardView.render(modifier, shape, CardStyles.colors(((ColorPalette) composer.consume(ColorLocals.local)).surface, 0L, composer, 14), elevation, ComposableLambdas.remember(1407975775, new CardContent(11, content), composer), composer, 196614, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SettingsLambda(changed, 1, title, content);
        }
    }
    
    /**
     * A row with an icon, a title, a percentage, an optional subtitle and a 0-to-1 slider. Slider
     * moves go to onChange, and the shown value changes only when the caller passes a new
     * progress.
     */
    public static final void progressRow(final VectorIcon icon, final String title, final String subtitle, final float progress, final ValueCallback onChange, final UiComposer composer, final int changed) {
        composer.startRestartGroup(1279021125);
        final int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changedFloat(progress) ? 2048 : 1024);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final UiModifier rowModifier = UiScaffold.paddingAll(Sizing.fillWidth(base, 1.0f), 16.0f);
            final VerticalAlignment centerVertically = Keys.centerVertically;
            final HorizontalArrangement horizontalStart = TextLayoutMetrics.horizontalStart;
            final RowPolicy rowPolicy = ModifierCache.rememberCachedValue(horizontalStart, centerVertically, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeNodes.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeOps.setLocalMap;
            ComposeNodes.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeOps.setCompositeKey;
            ComposeNodes.setKeyHash(composer, keyHash, setCompositeKey);
            final BuiltinLambda reusePolicy = NodeOps.reusePolicy;
            ComposeNodes.apply(composer, reusePolicy);
            final NodeSetter setModifier = NodeOps.setModifier;
            ComposeNodes.set(composer, setModifier, materialized);
            final CompositionKey colorsKey = ColorLocals.local;
            final long muted = ((ColorPalette) composer.consume(colorsKey)).muted;
            IconView.vector(icon, null, Sizing.size(base, 24.0f), muted, composer, (dirty & 0xE) | 0x1B0, 0);
            CardStyles.spacer(composer, Sizing.width(base, 16.0f));
            // These weight checks run on a constant 1.0f, so they never fail. Weights are capped
            // at Float.MAX_VALUE.
            if (!(1.0f > 0.0f)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            float titleWeight = Float.MAX_VALUE;
            float columnWeight;
            if (1.0f > Float.MAX_VALUE) {
                columnWeight = Float.MAX_VALUE;
            }
            else {
                columnWeight = 1.0f;
            }
            final WeightModifier weight = new WeightModifier(columnWeight, true);
            final ColumnPolicy columnPolicy = ColumnPolicies.create(TextLayoutMetrics.verticalTop, Keys.start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap2 = composer.currentLocalMap();
            final UiModifier materialized2 = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap2);
            StringFormatUtil.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized2);
            final RowPolicy titleRowPolicy = ModifierCache.rememberCachedValue(horizontalStart, centerVertically, composer, 48);
            final int hashCode3 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap3 = composer.currentLocalMap();
            final UiModifier materialized3 = ModifierMaterializer.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, titleRowPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap3);
            StringFormatUtil.applyKeyHash(hashCode3, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized3);
            final CompositionKey stylesKey = TextStyleLocals.local;
            final FontStyleSpec bodyStyle = ((TextStyles) composer.consume(stylesKey)).body;
            if (!(1.0f > 0.0f)) {
                Checks.fail("invalid weight; must be greater than zero");
            }
            if (1.0f <= Float.MAX_VALUE) {
                titleWeight = 1.0f;
            }
            TextLabel.render(title, new WeightModifier(titleWeight, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, (dirty >> 3) & 0xE, 0, 131068);
            // The cast truncates, so 0.555 shows as 55% and 1.0 as 100%.
            final String percent = (int) (100.0f * progress) + "%";
            final FontStyleSpec valueStyle = ((TextStyles) composer.consume(stylesKey)).value;
            TextLabel.render(percent, null, ((ColorPalette) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
            if (subtitle != null) {
                composer.startReplaceGroup(-515437847);
                final FontStyleSpec captionStyle = ((TextStyles) composer.consume(stylesKey)).caption;
                TextLabel.render(subtitle, null, ((ColorPalette) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(-544644745);
            }
            composer.endGroup(false);
            // (dirty >> 9) & 0x7E moves the progress and onChange slots into the slider's first
            // two parameter positions.
            SliderView.render(progress, onChange, null, false, new ValueRange(0.0f, 1.0f), null, null, null, composer, (dirty >> 9) & 0x7E, 492);
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextContentLambda(icon, title, subtitle, progress, onChange, changed);
        }
    }
    
    /**
     * A switch row. Tapping anywhere on the row toggles too, through ToggleClick.
     */
    public static final void iconRow(final VectorIcon icon, final String title, final String subtitle, final boolean checked, final ValueCallback onCheckedChange, final UiComposer composer, final int changed) {
        composer.startRestartGroup(-1241651900);
        final int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changedBoolean(checked) ? 2048 : 1024);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final ModifierCompanion base = ModifierCompanion.INSTANCE;
            final UiModifier fullWidth = Sizing.fillWidth(base, 1.0f);
            // The row's click action is rebuilt when checked's slot reads 2048 (changed), so it
            // captures the current value.
            final int checkedChanged = (dirty & 0x1C00) == 2048 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (checkedChanged != 0 || remembered == ComposerSentinels.EMPTY) {
                remembered = new ToggleClick(onCheckedChange, checked, 0);
                composer.updateRememberedValue(remembered);
            }
            final UiModifier rowModifier = UiScaffold.paddingAll(AppUiUtils.withSemanticsModifier(fullWidth, false, null, (Action) remembered, 15), 16.0f);
            final VerticalAlignment centerVertically = Keys.centerVertically;
            final RowPolicy rowPolicy = ModifierCache.rememberCachedValue(TextLayoutMetrics.horizontalStart, centerVertically, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalMap localMap = composer.currentLocalMap();
            final UiModifier materialized = ModifierMaterializer.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeOps.factory;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeOps.setMeasurePolicy;
            ComposeNodes.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeOps.setLocalMap;
            ComposeNodes.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeOps.setCompositeKey;
            ComposeNodes.setKeyHash(composer, keyHash, setCompositeKey);
            final BuiltinLambda reusePolicy = NodeOps.reusePolicy;
            ComposeNodes.apply(composer, reusePolicy);
            final NodeSetter setModifier = NodeOps.setModifier;
            ComposeNodes.set(composer, setModifier, materialized);
            final CompositionKey colorsKey = ColorLocals.local;
            final long muted = ((ColorPalette) composer.consume(colorsKey)).muted;
            IconView.vector(icon, null, Sizing.size(base, 24.0f), muted, composer, (dirty & 0xE) | 0x1B0, 0);
            CardStyles.spacer(composer, Sizing.width(base, 16.0f));
            final WeightModifier weight = new WeightModifier(1.0f, true);
            final ColumnPolicy columnPolicy = ColumnPolicies.create(TextLayoutMetrics.verticalTop, Keys.start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalMap localMap2 = composer.currentLocalMap();
            final UiModifier materialized2 = ModifierMaterializer.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposeNodes.set(composer, setMeasurePolicy, columnPolicy);
            ComposeNodes.set(composer, setLocalMap, localMap2);
            StringFormatUtil.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposeNodes.set(composer, setModifier, materialized2);
            final CompositionKey stylesKey = TextStyleLocals.local;
            TextLabel.render(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((TextStyles) composer.consume(stylesKey)).body, composer, (dirty >> 3) & 0xE, 0, 131070);
            if (subtitle != null) {
                composer.startReplaceGroup(880813514);
                final FontStyleSpec captionStyle = ((TextStyles) composer.consume(stylesKey)).caption;
                TextLabel.render(subtitle, null, ((ColorPalette) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(852921016);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The switch gets the slots of checked and onCheckedChange moved down to its first two
            // positions.
            SwitchView.render(checked, onCheckedChange, null, false, null, composer, (dirty >> 9) & 0x7E);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchRowRestart(icon, title, subtitle, checked, onCheckedChange, changed);
        }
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
     * Label for the dark mode by ordinal: 0 is system, 1 light and 2 dark. Any other ordinal opens
     * and closes an empty group before failing.
     */
    public static final String getDarkModeLabel(final DarkMode darkMode, final UiComposer composer) {
        final int ordinal = darkMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return StringFormatUtil.stringResource(composer, 1120817268, R.string.settings_dark_dark, composer, false);
                }
                composer.startReplaceGroup(1120811349);
                composer.endGroup(false);
                Failures.unreachable();
                return null;
            }
            return StringFormatUtil.stringResource(composer, 1120814965, R.string.settings_dark_light, composer, false);
        }
        return StringFormatUtil.stringResource(composer, 1120812598, R.string.settings_dark_system, composer, false);
    }
    
    /**
     * A null variant, or one the switch map does not list, falls back to the primary preset, the
     * same as case 2.
     */
    public static final SchemeColors getColorScheme(final ThemeVariant variant) {
        switch (variant == null ? -1 : ThemeVariantSwitch.$SwitchMap$unnamed$ThemeVariant[variant.ordinal()]) {
            case 1:
                return SchemePresets.accent;
            case 2:
                return SchemePresets.primary;
            case 3:
                return SchemePresets.secondary;
            case 4:
                return SchemePresets.tertiary;
            case 5:
                return SchemePresets.muted;
            case 6:
                return SchemePresets.vivid;
            default:
                return SchemePresets.primary;
        }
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
