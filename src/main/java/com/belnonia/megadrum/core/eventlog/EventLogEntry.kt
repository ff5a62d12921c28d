/*
 * Serializable record of one logged event, with snake_case JSON keys set through SerialName. The
 * data field carries a free-form JSON object, and eventId is optional and defaults to null.
 */
package com.belnonia.megadrum.core.eventlog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class EventLogEntry(
    @SerialName("id_anon_user") val anonUserId: String,
    @SerialName("event_type") val eventType: String,
    @SerialName("is_subscribed") val isSubscribed: Boolean,
    @SerialName("app_version") val appVersion: String,
    @SerialName("days_since_install") val daysSinceInstall: Int,
    @SerialName("client_ts_ms") val clientTimestampMs: Long,
    val data: JsonObject,
    @SerialName("event_id") val eventId: String? = null,
)
