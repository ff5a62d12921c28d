/*
 * Metronome settings as flows that default to off, 100 bpm and 0.7 volume; prefs is lateinit and
 * throws if read before it is assigned.
 */
package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

/** The metronome: whether it ticks, its bpm (40..240) and volume (0..1), kept in `megadrum_metronome`. */
object ProFlags {
    lateinit var prefs: SharedPreferences

    @JvmField
    val enabled = MutableStateFlow(false)

    @JvmField
    val bpm = MutableStateFlow(100)

    @JvmField
    val volume = MutableStateFlow(0.7f)
}
