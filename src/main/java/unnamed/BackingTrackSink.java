package unnamed;

public final class BackingTrackSink implements AudioSink {
    public final SampleRate sampleRate;
    public final BooleanFlag realtime;
    public final PlaybackRequest requestPlayback;
    public final BooleanFlag player;
    public final KitViewModel trackInfoHolder;
    public final TrackInfo viewModel;
    public final SessionHandle session;
    public final FrameCounter blockBasedAudioSink;
    public final BooleanFlag realtimeReached;
    public final long forward;
    public final PlaybackState playbackState;

    public BackingTrackSink(SampleRate sampleRate, BooleanFlag realtime, PlaybackRequest requestPlayback, BooleanFlag player, KitViewModel trackInfoHolder, TrackInfo viewModel, SessionHandle session, FrameCounter blockBasedAudioSink, BooleanFlag realtimeReached, long forward, PlaybackState playbackState) {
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
    public final boolean write(short[] buffer, int len) {
        SessionHandle session = this.session;
        if (session != null && !session.isOpen()) {
            return false;
        }
        boolean playbackResult = trackInfoHolder.player.appendBackingTrack(buffer, len);
        long total = blockBasedAudioSink.count += (long) len;
        if (realtime.value) {
            BooleanFlag reached = this.realtimeReached;
            if (!reached.value && playbackResult) {
                int sr = sampleRate.value;
                if (sr > 0) {
                    long audioTimeMillis = total * 1000L / sr;
                    long realTimeMillisPassed = (System.nanoTime() - this.forward) / 1000000L;
                    if (audioTimeMillis >= 4000L && audioTimeMillis * 2L >= realTimeMillisPassed * 3L) {
                        reached.value = true;
                        this.playbackState.invoke();
                    }
                }
            }
        }
        return playbackResult;
    }

    @Override
    public final boolean start(int rate, long durationUs) {
        long duration;
        if (durationUs > 0L) {
            duration = durationUs * rate / 1000000L;
        } else {
            duration = 0L;
        }
        sampleRate.value = rate;
        boolean requested = this.requestPlayback.enabled;
        boolean z = !requested && duration > 0L;
        realtime.value = z;
        boolean started = trackInfoHolder.player.beginBackingTrack(rate, requested, duration, viewModel.info);
        this.player.value = started;
        return started;
    }
}
