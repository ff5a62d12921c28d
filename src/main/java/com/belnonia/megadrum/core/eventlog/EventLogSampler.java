package com.belnonia.megadrum.core.eventlog;

import kotlin.Unit;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Decides whether an event key is sampled: always at 100 percent or more,
 * otherwise by the bucket of the key's hash.
 */
public abstract class EventLogSampler {

    public static final Json json = JsonKt.Json(Json.Default, builder -> { builder.setIgnoreUnknownKeys(true); return Unit.INSTANCE; });

    /**
     * A null config or key throws. A disabled config, or a percent of zero or less, never samples.
     */
    public static boolean shouldSample(EventLogConfig config, String sampleKey) {
        if (config == null) {
            throw new NullPointerException("config");
        }
        if (sampleKey == null) {
            throw new NullPointerException("sampleKey");
        }
        if (config.enabled) {
            int p = config.samplePercent;
            if (p >= 100) {
                return true;
            }
            // Masking clears the sign bit, so the bucket is always 0 to 99. For example, at 25
            // percent, keys in buckets 0 to 24 are sampled.
            if (p > 0 && ((sampleKey.hashCode() & Integer.MAX_VALUE) % 100) < p) {
                return true;
            }
        }
        return false;
    }
}
