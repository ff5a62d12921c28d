/*
 * Stand-in for the audio output device (on a phone the engine hands its stream to the platform's
 * audio output). A thread pulls one burst of the mix at a time at real-time pace for the stream's
 * sample rate, and discards it.
 */
#define _POSIX_C_SOURCE 200809L
#include "engine.h"

#include <pthread.h>
#include <stdlib.h>
#include <time.h>

static pthread_t thread;
static int running;
static int rate, burst, channels;

static void *pull(void *unused) {
    (void) unused;
    int16_t *buf = malloc(sizeof(int16_t) * (size_t) burst * channels);
    struct timespec next;
    clock_gettime(CLOCK_MONOTONIC, &next);
    long long period_ns = (long long) burst * 1000000000LL / rate;
    while (__atomic_load_n(&running, __ATOMIC_ACQUIRE)) {
        engine_render(buf, burst);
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
    __atomic_store_n(&running, 1, __ATOMIC_RELEASE);
    if (pthread_create(&thread, NULL, pull, NULL) != 0) running = 0;
}

void device_stop(void) {
    if (!running) return;
    __atomic_store_n(&running, 0, __ATOMIC_RELEASE);
    pthread_join(thread, NULL);
}
