/*
 * Logs events to Firebase and, for sampled users, to a persisted local queue. The queue is rebuilt
 * and saved in full, under lock, on each sampled event.
 */
package unnamed

import android.content.SharedPreferences
import android.os.Bundle
import com.belnonia.megadrum.BuildConfig
import com.belnonia.megadrum.core.eventlog.EventLogConfig
import com.belnonia.megadrum.core.eventlog.EventLogEntry
import com.belnonia.megadrum.core.eventlog.EventLogSampler
import java.util.UUID
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The app's event log, kept in `megadrum_event_log`: an anonymous id, the first-open time, the
 * queue of sampled events and the sampling config. The start restores them under [lock].
 */
object Analytics {
    /**
     * While prefs or anonId is null, logEvent still sends to Firebase but queues nothing.
     */
    @JvmField
    var prefs: SharedPreferences? = null

    @JvmField
    val lock = Any()

    @JvmField
    var anonId: String? = null

    @JvmField
    var firstOpenMs = 0L

    @JvmField
    val clock: () -> Long = { System.currentTimeMillis() }

    /**
     * An immutable list that is replaced, not changed, on each append.
     */
    @JvmField
    var queue: List<EventLogEntry> = emptyList()

    /** Off until a config was saved or fetched. */
    @JvmField
    var config = EventLogConfig()

    @JvmField
    var configAtMs = 0L

    /**
     * Sends the event to Firebase Analytics and, when the config samples this user, appends it to
     * the queue and saves the queue.
     */
    @JvmStatic
    fun logEvent(name: String, params: Map<String, String>) {
        // Firebase gets every event, outside the lock and before sampling. A null Firebase
        // instance skips only this step.
        AnalyticsHolder.firebaseAnalytics?.logEvent(name, Bundle().apply {
            params.forEach { (key, value) -> putString(key, value) }
        })
        synchronized(lock) {
            val store = prefs ?: return
            val id = anonId ?: return
            // Events that this config does not sample for this id go to Firebase only.
            if (!EventLogSampler.shouldSample(config, id)) return
            val now = clock()
            // daysSinceInstall counts whole days, truncated: 3.5 days is 302,400,000 ms, and
            // dividing by 86,400,000 gives 3. Each entry also gets a fresh random UUID as its
            // eventId.
            queue = queue + EventLogEntry(
                anonUserId = id,
                eventType = name,
                isSubscribed = PremiumState.isPremium.value,
                appVersion = BuildConfig.VERSION_NAME,
                daysSinceInstall = ((now - firstOpenMs) / 86_400_000L).toInt(),
                clientTimestampMs = now,
                data = JsonObject(params.mapValues { JsonPrimitive(it.value) }),
                eventId = UUID.randomUUID().toString(),
            )
            // The whole queue is encoded to JSON and stored under "queue". apply writes it in the
            // background.
            store.edit()
                .putString("queue", EventLogSampler.json.encodeToString(ListSerializer(EventLogEntry.serializer()), queue))
                .apply()
        }
    }
}
