/*
 * The mixer: pads (mono samples with gain and pan, one voice each, a trigger restarts it), the
 * metronome click, the backing track (interleaved 16-bit stereo at its own rate) and the recorder
 * that writes what is mixed to a WAV file. One lock guards all of it; the output thread calls
 * engine_render for each burst.
 */
#include "engine.h"

#include <math.h>
#include <pthread.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    float *data;      /* mono, -1..1 */
    int frames;
    int rate;
    float gain;
    float pan;        /* -1 left .. 1 right */
    int playing;
    double pos;
} Pad;

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static int default_rate = 48000, default_burst = 192;
static int out_rate = 48000, out_burst = 192, out_channels = 2;
static int stream_setup, stream_started, output_reset;

static Pad pads[MAX_PADS];

static int metro_on, metro_bpm = 100;
static float metro_volume = 0.7f;
static double metro_until_click; /* frames until the next click */
static int metro_click_pos = -1;

static int16_t *bt_pcm;
static long long bt_frames, bt_cap, bt_max, bt_estimated;
static int bt_rate, bt_loop, bt_playing, bt_ended, bt_begun, bt_truncated;
static double bt_pos;
static float bt_volume = 1.0f;

static FILE *rec_file;
static long long rec_frames;

static float clampf(float v, float lo, float hi) { return v < lo ? lo : v > hi ? hi : v; }

static uint32_t rd32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static uint16_t rd16(const uint8_t *p) { return p[0] | p[1] << 8; }

/* ---- stream ---- */

void engine_set_defaults(int sample_rate, int frames_per_burst) {
    pthread_mutex_lock(&lock);
    if (sample_rate > 0) default_rate = sample_rate;
    if (frames_per_burst > 0) default_burst = frames_per_burst;
    pthread_mutex_unlock(&lock);
}

void engine_setup(int channels) {
    pthread_mutex_lock(&lock);
    out_rate = default_rate;
    out_burst = default_burst;
    out_channels = channels == 1 ? 1 : 2;
    stream_setup = 1;
    pthread_mutex_unlock(&lock);
}

void engine_start(void) {
    pthread_mutex_lock(&lock);
    int go = stream_setup && !stream_started;
    if (go) stream_started = 1;
    int rate = out_rate, burst = out_burst, ch = out_channels;
    pthread_mutex_unlock(&lock);
    if (go) device_start(rate, burst, ch);
}

void engine_teardown(void) {
    device_stop();
    pthread_mutex_lock(&lock);
    stream_started = 0;
    stream_setup = 0;
    pthread_mutex_unlock(&lock);
}

/* Reopens the stream with the last channel count, also after a teardown (the older play screen
 * tears the stream down when it changes kit and restarts it once the new sounds are loaded). */
void engine_restart(void) {
    pthread_mutex_lock(&lock);
    int channels = out_channels;
    pthread_mutex_unlock(&lock);
    engine_teardown();
    engine_setup(channels);
    engine_start();
}

int engine_output_reset(void) { return output_reset; }
void engine_clear_output_reset(void) { output_reset = 0; }

/* ---- pads ---- */

/* Parses a RIFF/WAVE file of 16-bit PCM, mono or stereo, into a mono float sample. */
static float *parse_wav(const uint8_t *b, long len, int *frames, int *rate) {
    if (len < 12 || memcmp(b, "RIFF", 4) || memcmp(b + 8, "WAVE", 4)) return NULL;
    int channels = 0, bits = 0, format = 0;
    const uint8_t *data = NULL;
    long data_len = 0;
    long p = 12;
    while (p + 8 <= len) {
        long size = rd32(b + p + 4);
        const uint8_t *body = b + p + 8;
        long avail = len - (p + 8);
        if (!memcmp(b + p, "fmt ", 4) && size >= 16 && avail >= 16) {
            format = rd16(body);
            channels = rd16(body + 2);
            *rate = (int) rd32(body + 4);
            bits = rd16(body + 14);
        } else if (!memcmp(b + p, "data", 4)) {
            data = body;
            data_len = size < avail ? size : avail;
            break;
        }
        p += 8 + size + (size & 1);
    }
    if (!data || (format != 1 && format != 0xFFFE) || bits != 16 || channels < 1 || channels > 2
        || *rate < 1000 || *rate > 384000)
        return NULL;
    int n = (int) (data_len / (2 * channels));
    if (n <= 0) return NULL;
    float *out = malloc(sizeof(float) * n);
    if (!out) return NULL;
    for (int i = 0; i < n; i++) {
        const uint8_t *s = data + (long) i * 2 * channels;
        float v = (int16_t) rd16(s) / 32768.0f;
        if (channels == 2) v = (v + (int16_t) rd16(s + 2) / 32768.0f) * 0.5f;
        out[i] = v;
    }
    *frames = n;
    return out;
}

int engine_load_wav(const uint8_t *bytes, long len, int index, float gain, float pan) {
    if (index < 0 || index >= MAX_PADS) return 0;
    int frames = 0, rate = 0;
    float *data = parse_wav(bytes, len, &frames, &rate);
    if (!data) {
        fprintf(stderr, "engine: pad %d: not a 16-bit PCM WAV (%ld bytes)\n", index, len);
        return 0;
    }
    pthread_mutex_lock(&lock);
    Pad *pad = &pads[index];
    float *old = pad->data;
    pad->data = data;
    pad->frames = frames;
    pad->rate = rate;
    pad->gain = gain;
    pad->pan = clampf(pan, -1.0f, 1.0f);
    pad->playing = 0;
    pad->pos = 0;
    pthread_mutex_unlock(&lock);
    free(old);
    return 1;
}

int engine_next_free_pad(void) {
    pthread_mutex_lock(&lock);
    int i = 0;
    while (i < MAX_PADS && pads[i].data) i++;
    pthread_mutex_unlock(&lock);
    return i;
}

void engine_unload_all(void) {
    pthread_mutex_lock(&lock);
    for (int i = 0; i < MAX_PADS; i++) {
        free(pads[i].data);
        pads[i].data = NULL;
        pads[i].frames = 0;
        pads[i].playing = 0;
    }
    pthread_mutex_unlock(&lock);
}

void engine_trigger(int index) {
    if (index < 0 || index >= MAX_PADS) return;
    pthread_mutex_lock(&lock);
    if (pads[index].data) {
        pads[index].pos = 0;
        pads[index].playing = 1;
    }
    pthread_mutex_unlock(&lock);
}

void engine_stop_pad(int index) {
    if (index < 0 || index >= MAX_PADS) return;
    pthread_mutex_lock(&lock);
    pads[index].playing = 0;
    pthread_mutex_unlock(&lock);
}

void engine_set_gain(int index, float gain) {
    if (index < 0 || index >= MAX_PADS) return;
    pthread_mutex_lock(&lock);
    pads[index].gain = gain < 0 ? 0 : gain;
    pthread_mutex_unlock(&lock);
}

float engine_get_gain(int index) { return index < 0 || index >= MAX_PADS ? 0 : pads[index].gain; }

void engine_set_pan(int index, float pan) {
    if (index < 0 || index >= MAX_PADS) return;
    pthread_mutex_lock(&lock);
    pads[index].pan = clampf(pan, -1.0f, 1.0f);
    pthread_mutex_unlock(&lock);
}

float engine_get_pan(int index) { return index < 0 || index >= MAX_PADS ? 0 : pads[index].pan; }

/* ---- metronome: a 30 ms decaying 1 kHz click on each beat ---- */

void metronome_start(void) {
    pthread_mutex_lock(&lock);
    if (!metro_on) {
        metro_on = 1;
        metro_until_click = 0;
        metro_click_pos = -1;
    }
    pthread_mutex_unlock(&lock);
}

void metronome_stop(void) {
    pthread_mutex_lock(&lock);
    metro_on = 0;
    metro_click_pos = -1;
    pthread_mutex_unlock(&lock);
}

int metronome_running(void) { return metro_on; }

/* The app's tempo setting runs from 40 to 240 BPM. */
void metronome_set_bpm(int bpm) {
    pthread_mutex_lock(&lock);
    metro_bpm = bpm < 40 ? 40 : bpm > 240 ? 240 : bpm;
    pthread_mutex_unlock(&lock);
}

void metronome_set_volume(float volume) {
    pthread_mutex_lock(&lock);
    metro_volume = clampf(volume, 0.0f, 1.0f);
    pthread_mutex_unlock(&lock);
}

/* ---- backing track ---- */

static void backing_free(void) {
    free(bt_pcm);
    bt_pcm = NULL;
    bt_frames = bt_cap = bt_max = bt_estimated = 0;
    bt_rate = bt_loop = bt_playing = bt_ended = bt_begun = bt_truncated = 0;
    bt_pos = 0;
}

int backing_begin(int src_rate, int loop, long long estimated_frames, long long max_frames) {
    pthread_mutex_lock(&lock);
    backing_free();
    int ok = src_rate > 0;
    if (ok) {
        long long cap = estimated_frames > 0 ? estimated_frames : src_rate;
        if (max_frames > 0 && cap > max_frames) cap = max_frames;
        bt_pcm = malloc(sizeof(int16_t) * 2 * (size_t) cap);
        ok = bt_pcm != NULL;
        if (ok) {
            bt_cap = cap;
            bt_rate = src_rate;
            bt_loop = loop;
            bt_max = max_frames;
            bt_estimated = estimated_frames;
            bt_begun = 1;
        }
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

/* Frames past maxFrames are dropped and the track is marked truncated; the call still succeeds. */
int backing_append(const int16_t *pcm, int frames) {
    pthread_mutex_lock(&lock);
    int ok = bt_begun && !bt_ended && frames >= 0;
    if (ok) {
        long long keep = frames;
        if (bt_max > 0 && bt_frames + keep > bt_max) {
            keep = bt_max - bt_frames;
            bt_truncated = 1;
        }
        if (bt_frames + keep > bt_cap) {
            long long cap = bt_cap * 2 > bt_frames + keep ? bt_cap * 2 : bt_frames + keep;
            if (bt_max > 0 && cap > bt_max) cap = bt_max;
            int16_t *grown = realloc(bt_pcm, sizeof(int16_t) * 2 * (size_t) cap);
            if (grown) {
                bt_pcm = grown;
                bt_cap = cap;
            } else {
                ok = 0;
            }
        }
        if (ok && keep > 0) {
            memcpy(bt_pcm + 2 * bt_frames, pcm, sizeof(int16_t) * 2 * (size_t) keep);
            bt_frames += keep;
        }
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

long long backing_end(void) {
    pthread_mutex_lock(&lock);
    bt_ended = bt_begun;
    long long n = bt_frames;
    pthread_mutex_unlock(&lock);
    return n;
}

void backing_start(void) {
    pthread_mutex_lock(&lock);
    bt_pos = 0;
    bt_playing = bt_begun;
    pthread_mutex_unlock(&lock);
}

void backing_stop(void) {
    pthread_mutex_lock(&lock);
    bt_playing = 0;
    pthread_mutex_unlock(&lock);
}

/* Stops playback and the stream feeding it: later appends fail. */
void backing_abort(void) {
    pthread_mutex_lock(&lock);
    bt_playing = 0;
    bt_ended = bt_begun;
    pthread_mutex_unlock(&lock);
}

void backing_resume(void) {
    pthread_mutex_lock(&lock);
    if (bt_begun) {
        if (bt_ended && bt_pos >= bt_frames) bt_pos = 0;
        bt_playing = 1;
    }
    pthread_mutex_unlock(&lock);
}

int backing_playing(void) { return bt_playing; }

void backing_clear(void) {
    pthread_mutex_lock(&lock);
    backing_free();
    pthread_mutex_unlock(&lock);
}

void backing_set_volume(float volume) {
    pthread_mutex_lock(&lock);
    bt_volume = clampf(volume, 0.0f, 1.0f);
    pthread_mutex_unlock(&lock);
}

long long backing_position_ms(void) {
    pthread_mutex_lock(&lock);
    long long ms = bt_rate > 0 ? (long long) (bt_pos * 1000.0 / bt_rate) : 0;
    pthread_mutex_unlock(&lock);
    return ms;
}

/* While the track still streams in, its estimated length (up to maxFrames) counts. */
long long backing_duration_ms(void) {
    pthread_mutex_lock(&lock);
    long long n = bt_frames;
    if (!bt_ended && bt_estimated > n) n = bt_max > 0 && bt_estimated > bt_max ? bt_max : bt_estimated;
    long long ms = bt_rate > 0 ? n * 1000 / bt_rate : 0;
    pthread_mutex_unlock(&lock);
    return ms;
}

void backing_seek_ms(long long ms) {
    pthread_mutex_lock(&lock);
    double pos = ms * (double) bt_rate / 1000.0;
    bt_pos = pos < 0 ? 0 : pos > bt_frames ? bt_frames : pos;
    pthread_mutex_unlock(&lock);
}

int backing_truncated(void) { return bt_truncated; }

/* ---- recording ---- */

void write_wav_header(FILE *f, int rate, int channels, long long frames) {
    uint32_t data = (uint32_t) (frames * channels * 2);
    uint8_t h[44];
    memcpy(h, "RIFF", 4);
    uint32_t riff = 36 + data;
    memcpy(h + 4, &riff, 4);
    memcpy(h + 8, "WAVEfmt ", 8);
    uint32_t fmt_size = 16, byte_rate = (uint32_t) rate * channels * 2;
    uint16_t format = 1, ch = (uint16_t) channels, align = (uint16_t) (channels * 2), bits = 16;
    uint32_t r = (uint32_t) rate;
    memcpy(h + 16, &fmt_size, 4);
    memcpy(h + 20, &format, 2);
    memcpy(h + 22, &ch, 2);
    memcpy(h + 24, &r, 4);
    memcpy(h + 28, &byte_rate, 4);
    memcpy(h + 32, &align, 2);
    memcpy(h + 34, &bits, 2);
    memcpy(h + 36, "data", 4);
    memcpy(h + 40, &data, 4);
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, sizeof h, f);
}

int recording_start(const char *path) {
    pthread_mutex_lock(&lock);
    int ok = rec_file == NULL && (rec_file = fopen(path, "wb")) != NULL;
    if (ok) {
        rec_frames = 0;
        write_wav_header(rec_file, out_rate, out_channels, 0);
    }
    pthread_mutex_unlock(&lock);
    return ok;
}

void recording_stop(void) {
    pthread_mutex_lock(&lock);
    if (rec_file) {
        write_wav_header(rec_file, out_rate, out_channels, rec_frames);
        fclose(rec_file);
        rec_file = NULL;
    }
    pthread_mutex_unlock(&lock);
}

int recording_active(void) { return rec_file != NULL; }

/* ---- the mix ---- */

static int16_t to16(float v) {
    v = clampf(v, -1.0f, 1.0f);
    return (int16_t) lrintf(v * 32767.0f);
}

void engine_render(int16_t *out, int frames) {
    pthread_mutex_lock(&lock);
    int click_len = out_rate * 3 / 100;
    for (int f = 0; f < frames; f++) {
        float l = 0, r = 0;
        for (int i = 0; i < MAX_PADS; i++) {
            Pad *p = &pads[i];
            if (!p->playing) continue;
            int at = (int) p->pos;
            if (at >= p->frames) {
                p->playing = 0;
                continue;
            }
            float s = p->data[at] * p->gain;
            l += s * (p->pan > 0 ? 1.0f - p->pan : 1.0f);
            r += s * (p->pan < 0 ? 1.0f + p->pan : 1.0f);
            p->pos += (double) p->rate / out_rate;
        }
        if (metro_on) {
            if (metro_until_click <= 0) {
                metro_click_pos = 0;
                metro_until_click += out_rate * 60.0 / metro_bpm;
            }
            metro_until_click -= 1;
        }
        if (metro_click_pos >= 0) {
            float t = (float) metro_click_pos / out_rate;
            float s = metro_volume * expf(-t / 0.008f) * sinf(2.0f * 3.14159265f * 1000.0f * t);
            l += s;
            r += s;
            if (++metro_click_pos >= click_len) metro_click_pos = -1;
        }
        if (bt_playing && bt_frames > 0) {
            long long at = (long long) bt_pos;
            if (at < bt_frames) {
                l += bt_pcm[2 * at] / 32768.0f * bt_volume;
                r += bt_pcm[2 * at + 1] / 32768.0f * bt_volume;
                bt_pos += (double) bt_rate / out_rate;
            }
            if (bt_pos >= bt_frames) {
                if (!bt_ended) bt_pos = bt_frames; /* still streaming in: wait for more */
                else if (bt_loop) bt_pos -= bt_frames;
                else { bt_pos = bt_frames; bt_playing = 0; }
            }
        }
        if (out_channels == 1) {
            out[f] = to16((l + r) * 0.5f);
        } else {
            out[2 * f] = to16(l);
            out[2 * f + 1] = to16(r);
        }
    }
    if (rec_file) {
        fwrite(out, sizeof(int16_t) * out_channels, (size_t) frames, rec_file);
        rec_frames += frames;
    }
    pthread_mutex_unlock(&lock);
}
