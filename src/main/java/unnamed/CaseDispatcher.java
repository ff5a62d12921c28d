package unnamed;

import com.belnonia.megadrum.core.audio.DrumEngine;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Routes a single-argument call to one of several behaviors chosen by selector.
 */
public final class CaseDispatcher extends FunctionReferenceImpl implements Function1
{
    public final int selector;

    /**
     * selector picks the branch in invoke. The other arguments are passed to the superclass.
     */
    public CaseDispatcher(int arity, Object receiver, Class owner, String name, String sig, int flags, int selector) {
        super(arity, receiver, owner, name, sig, flags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1) {
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        final Object receiver = this.receiver;
        switch (selector) {
            case 13: {
                final PadHit hit = (PadHit) p1;
                hit.getClass();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                final DrumEngine engine = kitViewModel.drumEngine;
                final int pad = hit.index;
                // This path has no scoring. A pad only sounds when audio has started, samples are
                // loaded and the pad index is non-negative.
                if (kitViewModel.audioStarted && kitViewModel.loadedSamples != null && pad >= 0) {
                    engine.trigger(pad);
                    final ChokeMap chokes = kitViewModel.chokes;
                    if (chokes != null) {
                        final List list = (List) chokes.byPad.get(pad);
                        if (list != null) {
                            for (final Number other : (List<Number>) list) {
                                engine.stopPad(other.intValue());
                            }
                        }
                    }
                }
                return unit;
            }
            case 14: {
                final long position = ((Number) p1).longValue();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                if (kitViewModel.backingJob != null) {
                    final long duration = ((Number) kitViewModel.backingDuration.getValue()).longValue();
                    // The upper bound passed is the duration, with a negative duration replaced by
                    // 0. The seek and the position state then receive the same value.
                    final long clamped = RangesKt.coerceIn(position, 0L, (duration < 0L) ? 0L : duration);
                    kitViewModel.drumEngine.seekBackingMs(clamped);
                    final MutableStateFlow positionState = kitViewModel.backingTimeFlow;
                    final Long boxed = clamped;
                    positionState.getClass();
                    positionState.setValue(boxed);
                }
                return unit;
            }
            default:
                // The other selectors are in CaseDispatcherPending.java until their issues bring them in.
                throw new UnsupportedOperationException("CaseDispatcher selector " + selector + " is not in the build yet");
        }
    }
}
