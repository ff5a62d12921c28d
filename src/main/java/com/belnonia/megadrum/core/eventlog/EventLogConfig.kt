/*
 * Serializable switch for event logging, off by default, with a sampling percentage stored under
 * the sample_percent key.
 */
package com.belnonia.megadrum.core.eventlog

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EventLogConfig(
    @JvmField
    val enabled: Boolean = false,
    @JvmField
    @SerialName("sample_percent") val samplePercent: Int = 100,
)
