/*
 * The app's audio engine: WAV samples on pads, a metronome, a streamed backing track and a
 * recorder, mixed into one interleaved 16-bit stream. jni.c binds it to DrumEngine and
 * DrumPlayer; device.c is the output that pulls the mix.
 */
#ifndef ENGINE_H
#define ENGINE_H

#include <stdint.h>
#include <stdio.h>

#define MAX_PADS 64

/* Output stream (device.c). */
void device_start(int sample_rate, int frames_per_burst, int channels);
void device_stop(void);

/* Writes the 44-byte header of a 16-bit PCM WAV file at the file's start. */
void write_wav_header(FILE *f, int rate, int channels, long long frames);

/* Stream setup. */
void engine_set_defaults(int sample_rate, int frames_per_burst);
void engine_setup(int channels);
void engine_start(void);
void engine_teardown(void);
void engine_restart(void);
int engine_output_reset(void);
void engine_clear_output_reset(void);
void engine_render(int16_t *out, int frames);

/* Pads. */
int engine_load_wav(const uint8_t *bytes, long len, int index, float gain, float pan);
int engine_next_free_pad(void);
void engine_unload_all(void);
void engine_trigger(int index);
void engine_stop_pad(int index);
void engine_set_gain(int index, float gain);
float engine_get_gain(int index);
void engine_set_pan(int index, float pan);
float engine_get_pan(int index);

/* Metronome. */
void metronome_start(void);
void metronome_stop(void);
int metronome_running(void);
void metronome_set_bpm(int bpm);
void metronome_set_volume(float volume);

/* Backing track. */
int backing_begin(int src_rate, int loop, long long estimated_frames, long long max_frames);
int backing_append(const int16_t *pcm, int frames);
long long backing_end(void);
void backing_start(void);
void backing_stop(void);
void backing_abort(void);
void backing_resume(void);
int backing_playing(void);
void backing_clear(void);
void backing_set_volume(float volume);
long long backing_position_ms(void);
long long backing_duration_ms(void);
void backing_seek_ms(long long ms);
int backing_truncated(void);

/* Recording. */
int recording_start(const char *path);
void recording_stop(void);
int recording_active(void);

#endif
