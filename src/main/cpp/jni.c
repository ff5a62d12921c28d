/*
 * JNI entry points of DrumEngine (core/audio, library "instrument") and of the older DrumPlayer
 * and InstrumentPlayer (other, library "megadrum"); both libraries are built from this source.
 */
#include <jni.h>
#include <stdlib.h>

#include "engine.h"

#define ENGINE(name) JNICALL Java_com_belnonia_megadrum_core_audio_DrumEngine_##name
#define PLAYER(name) JNICALL Java_com_belnonia_megadrum_other_DrumPlayer_##name
#define INSTRUMENT(name) JNICALL Java_com_belnonia_megadrum_other_InstrumentPlayer_##name

static int load_bytes(JNIEnv *env, jbyteArray bytes, int index, float gain, float pan) {
    if (!bytes) return 0;
    jsize len = (*env)->GetArrayLength(env, bytes);
    jbyte *b = (*env)->GetByteArrayElements(env, bytes, NULL);
    if (!b) return 0;
    int ok = engine_load_wav((const uint8_t *) b, len, index, gain, pan);
    (*env)->ReleaseByteArrayElements(env, bytes, b, JNI_ABORT);
    return ok;
}

/* ---- DrumEngine ---- */

JNIEXPORT void ENGINE(setupAudioStreamNative)(JNIEnv *env, jobject self, jint channels) { engine_setup(channels); }
JNIEXPORT void ENGINE(startAudioStreamNative)(JNIEnv *env, jobject self) { engine_start(); }
JNIEXPORT void ENGINE(teardownAudioStreamNative)(JNIEnv *env, jobject self) { engine_teardown(); }
JNIEXPORT void ENGINE(restartStream)(JNIEnv *env, jobject self) { engine_restart(); }
JNIEXPORT void ENGINE(trigger)(JNIEnv *env, jobject self, jint index) { engine_trigger(index); }
JNIEXPORT void ENGINE(stopPad)(JNIEnv *env, jobject self, jint index) { engine_stop_pad(index); }
JNIEXPORT void ENGINE(setDefaultStreamValues)(JNIEnv *env, jobject self, jint rate, jint burst) { engine_set_defaults(rate, burst); }
JNIEXPORT jboolean ENGINE(getOutputReset)(JNIEnv *env, jobject self) { return engine_output_reset(); }
JNIEXPORT void ENGINE(clearOutputReset)(JNIEnv *env, jobject self) { engine_clear_output_reset(); }
JNIEXPORT void ENGINE(setGain)(JNIEnv *env, jobject self, jint index, jfloat gain) { engine_set_gain(index, gain); }
JNIEXPORT jfloat ENGINE(getGain)(JNIEnv *env, jobject self, jint index) { return engine_get_gain(index); }
JNIEXPORT void ENGINE(setPan)(JNIEnv *env, jobject self, jint index, jfloat pan) { engine_set_pan(index, pan); }
JNIEXPORT jfloat ENGINE(getPan)(JNIEnv *env, jobject self, jint index) { return engine_get_pan(index); }

JNIEXPORT void ENGINE(loadWavAssetNative)(JNIEnv *env, jobject self, jbyteArray bytes, jint index, jfloat pan) {
    load_bytes(env, bytes, index, 1.0f, pan);
}

JNIEXPORT void ENGINE(unloadWavAssetsNative)(JNIEnv *env, jobject self) { engine_unload_all(); }
JNIEXPORT void ENGINE(startMetronomeNative)(JNIEnv *env, jobject self) { metronome_start(); }
JNIEXPORT void ENGINE(stopMetronomeNative)(JNIEnv *env, jobject self) { metronome_stop(); }
JNIEXPORT jboolean ENGINE(isMetronomeRunningNative)(JNIEnv *env, jobject self) { return metronome_running(); }
JNIEXPORT void ENGINE(setMetronomeBpmNative)(JNIEnv *env, jobject self, jint bpm) { metronome_set_bpm(bpm); }
JNIEXPORT void ENGINE(setMetronomeVolumeNative)(JNIEnv *env, jobject self, jfloat v) { metronome_set_volume(v); }
JNIEXPORT void ENGINE(startBackingTrackNative)(JNIEnv *env, jobject self) { backing_start(); }
JNIEXPORT void ENGINE(stopBackingTrackNative)(JNIEnv *env, jobject self) { backing_stop(); }
JNIEXPORT void ENGINE(abortBackingTrackNative)(JNIEnv *env, jobject self) { backing_abort(); }
JNIEXPORT void ENGINE(resumeBackingTrackNative)(JNIEnv *env, jobject self) { backing_resume(); }
JNIEXPORT jboolean ENGINE(isBackingPlayingNative)(JNIEnv *env, jobject self) { return backing_playing(); }
JNIEXPORT void ENGINE(clearBackingTrackNative)(JNIEnv *env, jobject self) { backing_clear(); }
JNIEXPORT void ENGINE(setBackingTrackVolumeNative)(JNIEnv *env, jobject self, jfloat v) { backing_set_volume(v); }

JNIEXPORT jboolean ENGINE(appendBackingTrackNative)(JNIEnv *env, jobject self, jshortArray pcm, jint frames) {
    if (!pcm || frames < 0 || (*env)->GetArrayLength(env, pcm) < 2L * frames) return JNI_FALSE;
    jshort *s = (*env)->GetShortArrayElements(env, pcm, NULL);
    if (!s) return JNI_FALSE;
    int ok = backing_append((const int16_t *) s, frames);
    (*env)->ReleaseShortArrayElements(env, pcm, s, JNI_ABORT);
    return ok;
}

JNIEXPORT jlong ENGINE(getBackingPositionMsNative)(JNIEnv *env, jobject self) { return backing_position_ms(); }
JNIEXPORT jlong ENGINE(getBackingDurationMsNative)(JNIEnv *env, jobject self) { return backing_duration_ms(); }
JNIEXPORT void ENGINE(seekBackingMsNative)(JNIEnv *env, jobject self, jlong ms) { backing_seek_ms(ms); }
JNIEXPORT jboolean ENGINE(wasBackingTruncatedNative)(JNIEnv *env, jobject self) { return backing_truncated(); }

JNIEXPORT jboolean ENGINE(startRecordingNative)(JNIEnv *env, jobject self, jstring path) {
    if (!path) return JNI_FALSE;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!p) return JNI_FALSE;
    int ok = recording_start(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ok;
}

JNIEXPORT void ENGINE(stopRecordingNative)(JNIEnv *env, jobject self) { recording_stop(); }
JNIEXPORT jboolean ENGINE(isRecordingNative)(JNIEnv *env, jobject self) { return recording_active(); }

JNIEXPORT jboolean ENGINE(beginBackingTrackNative)(JNIEnv *env, jobject self, jint rate, jboolean loop, jlong estimated, jlong max) {
    return backing_begin(rate, loop, estimated, max);
}

JNIEXPORT jlong ENGINE(endBackingTrackNative)(JNIEnv *env, jobject self) { return backing_end(); }

/* ---- DrumPlayer (older screen) ---- */

/* The older screen passes the stream's channel count (2) here. */
JNIEXPORT void PLAYER(setupAudioStreamNative)(JNIEnv *env, jobject self, jint channels) { engine_setup(channels); }
JNIEXPORT void PLAYER(startAudioStreamNative)(JNIEnv *env, jobject self) { engine_start(); }
JNIEXPORT void PLAYER(trigger)(JNIEnv *env, jobject self, jint index) { engine_trigger(index); }

/*
 * The older screen loads its pads' sounds in pad order, passing 0.0f and 1 for every file, and
 * triggers a pad by its position: each sound takes the next free pad, the float is its pan as in
 * DrumEngine's loader (0 = centre), and the int is not used. True when the WAV was accepted.
 */
JNIEXPORT jboolean PLAYER(loadWavAssetNative)(JNIEnv *env, jobject self, jbyteArray bytes, jfloat pan, jint unused) {
    return load_bytes(env, bytes, engine_next_free_pad(), 1.0f, pan);
}

JNIEXPORT void PLAYER(unloadWavAssetsNative)(JNIEnv *env, jobject self) { engine_unload_all(); }
JNIEXPORT void PLAYER(restartStream)(JNIEnv *env, jobject self) { engine_restart(); }
JNIEXPORT void PLAYER(stopPad)(JNIEnv *env, jobject self, jint index) { engine_stop_pad(index); }
JNIEXPORT void PLAYER(teardownAudioStreamNative)(JNIEnv *env, jobject self) { engine_teardown(); }

/* ---- InstrumentPlayer (older screen): the same engine as DrumPlayer's ---- */

JNIEXPORT void INSTRUMENT(setupAudioStreamNative)(JNIEnv *env, jobject self, jint channels) { engine_setup(channels); }
JNIEXPORT void INSTRUMENT(startAudioStreamNative)(JNIEnv *env, jobject self) { engine_start(); }
JNIEXPORT void INSTRUMENT(trigger)(JNIEnv *env, jobject self, jint index) { engine_trigger(index); }
JNIEXPORT void INSTRUMENT(stopPad)(JNIEnv *env, jobject self, jint index) { engine_stop_pad(index); }
JNIEXPORT void INSTRUMENT(teardownAudioStreamNative)(JNIEnv *env, jobject self) { engine_teardown(); }
JNIEXPORT void INSTRUMENT(unloadWavAssetsNative)(JNIEnv *env, jobject self) { engine_unload_all(); }
JNIEXPORT jboolean INSTRUMENT(loadWavAssetNative)(JNIEnv *env, jobject self, jbyteArray bytes, jfloat pan, jint unused) {
    return load_bytes(env, bytes, engine_next_free_pad(), 1.0f, pan);
}
