/*
 * Receives decoded PCM for a backing track, forwards it to the drum engine held by
 * trackInfoHolder, and writes its progress into Ref holders shared with its creator. onFormat has
 * to run first: it stores the sample rate, starts the engine's backing track and decides whether
 * realtime tracking applies. onSamples then appends each block, keeps a running total of lengths
 * and, once decoding runs well ahead of wall-clock time, fires playbackState a single time.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.Job;

public final class BackingTrackSink implements PcmSink {
    public final Ref.IntRef sampleRate;
    public final Ref.BooleanRef realtime;
    public final PlayRequest requestPlayback;
    public final Ref.BooleanRef player;
    public final KitViewModel trackInfoHolder;
    public final Ref.LongRef viewModel;
    public final Job session;
    public final Ref.LongRef blockBasedAudioSink;
    public final Ref.BooleanRef realtimeReached;
    public final long forward;
    public final Function0 playbackState;

    public BackingTrackSink(Ref.IntRef sampleRate, Ref.BooleanRef realtime, PlayRequest requestPlayback, Ref.BooleanRef player, KitViewModel trackInfoHolder, Ref.LongRef viewModel, Job session, Ref.LongRef blockBasedAudioSink, Ref.BooleanRef realtimeReached, long forward, Function0 playbackState) {
        this.sampleRate = sampleRate;
        this.realtime = realtime;
        this.requestPlayback = requestPlayback;
        this.player = player;
        this.trackInfoHolder = trackInfoHolder;
        this.viewModel = viewModel;
        this.session = session;
        this.blockBasedAudioSink = blockBasedAudioSink;
        this.realtimeReached = realtimeReached;
        this.forward = forward;
        this.playbackState = playbackState;
    }

    @Override
    public final boolean onSamples(short[] buffer, int len) {
        Job session = this.session;
        // A cancelled session makes the sink report false before anything reaches the engine.
        if (session != null && !session.isActive()) {
            return false;
        }
        boolean playbackResult = trackInfoHolder.drumEngine.appendBackingTrack(buffer, len);
        long total = blockBasedAudioSink.element += (long) len;
        if (realtime.element) {
            Ref.BooleanRef reached = this.realtimeReached;
            if (!reached.element && playbackResult) {
                int sr = sampleRate.element;
                // Skips the check when no usable rate has been stored by onFormat yet, which also
                // keeps the division below safe.
                if (sr > 0) {
                    long audioTimeMillis = total * 1000L / sr;
                    long realTimeMillisPassed = (System.nanoTime() - this.forward) / 1000000L;
                    // Needs at least 4 s of decoded audio and audio time of at least 1.5 times the
                    // real time since forward, a nanoTime baseline; e.g. a total of 220500 at
                    // 44100 Hz is 5000 ms, and after 3000 ms real time 10000 >= 9000 passes.
                    if (audioTimeMillis >= 4000L && audioTimeMillis * 2L >= realTimeMillisPassed * 3L) {
                        // Setting the flag before invoking keeps later blocks from firing
                        // playbackState again.
                        reached.element = true;
                        this.playbackState.invoke();
                    }
                }
            }
        }
        return playbackResult;
    }

    @Override
    public final boolean onFormat(int rate, long durationUs) {
        long duration;
        if (durationUs > 0L) {
            // Converts microseconds to frames; e.g. 2,000,000 us at 44100 Hz gives 88200, while an
            // unknown length stays 0.
            duration = durationUs * rate / 1000000L;
        } else {
            duration = 0L;
        }
        sampleRate.element = rate;
        boolean requested = this.requestPlayback.loop;
        // Realtime tracking applies only to a non-looping track of known length.
        boolean z = !requested && duration > 0L;
        realtime.element = z;
        boolean started = trackInfoHolder.drumEngine.beginBackingTrack(rate, requested, duration, viewModel.element);
        this.player.element = started;
        return started;
    }
}
