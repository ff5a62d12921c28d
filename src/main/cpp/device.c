/*
 * Stand-in for the audio output device (on a phone the engine hands its stream to the platform's
 * audio output). A thread pulls one burst of the mix at a time at real-time pace for the stream's
 * sample rate, and discards it; when the environment variable MEGADRUM_AUDIO_OUT names a file,
 * it is written there as a 16-bit WAV file of the stream's rate and channels, closed at stop.
 */
#define _POSIX_C_SOURCE 200809L
#include "engine.h"

#include <pthread.h>
#include <stdlib.h>
#include <time.h>

static pthread_t thread;
static int running;
static int rate, burst, channels;
static FILE *out;
static long long out_frames;

static void *pull(void *unused) {
    (void) unused;
    int16_t *buf = malloc(sizeof(int16_t) * (size_t) burst * channels);
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);
    long long period_ns = (long long) burst * 1000000000LL / rate;
    while (__atomic_load_n(&running, __ATOMIC_ACQUIRE)) {
        engine_render(buf, burst);
        if (out) {
            fwrite(buf, sizeof(int16_t) * channels, (size_t) burst, out);
            out_frames += burst;
            write_wav_header(out, rate, channels, out_frames);
            fseek(out, 0, SEEK_END);
        }
        next.tv_nsec += period_ns;
        while (next.tv_nsec >= 1000000000L) {
            next.tv_nsec -= 1000000000L;
            next.tv_sec++;
        }
        clock_nanosleep(CLOCK_MONOTONIC, TIMER_ABSTIME, &next, NULL);
    }
    free(buf);
    return NULL;
}

void device_start(int sample_rate, int frames_per_burst, int channel_count) {
    if (running) return;
    rate = sample_rate;
    burst = frames_per_burst;
    channels = channel_count;
    const char *path = getenv("MEGADRUM_AUDIO_OUT");
    if (path && *path && (out = fopen(path, "wb")) != NULL) {
        out_frames = 0;
        write_wav_header(out, rate, channels, 0);
    }
    __atomic_store_n(&running, 1, __ATOMIC_RELEASE);
    if (pthread_create(&thread, NULL, pull, NULL) != 0) running = 0;
}

void device_stop(void) {
    if (!running) return;
    __atomic_store_n(&running, 0, __ATOMIC_RELEASE);
    pthread_join(thread, NULL);
    if (out) {
        fclose(out);
        out = NULL;
    }
}
