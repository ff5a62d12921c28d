/*
 * Holds process-wide audio focus state and asks the AudioManager for transient, duckable focus.
 * requestFocus does nothing until audioManager is set. hasFocus stops it from asking twice, and
 * focusListener clears that flag on a permanent loss so the next call asks again. On API 26 and
 * later the built request is kept in focusRequest, because that same object is needed to abandon
 * focus.
 */
package unnamed

import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build

/**
 * Audio focus while the app is in front: the start hands it the AudioManager, MainActivity
 * requests focus on resume and gives it back on pause. With `reduce_external_volume` on, the
 * request asks other apps to turn down (duck); with it off, no focus is requested.
 */
object AudioFocusHelper {
    @JvmField
    var audioManager: AudioManager? = null

    @JvmField
    var hasFocus = false

    @JvmField
    var focusRequest: AudioFocusRequest? = null

    @JvmField
    val focusListener = AudioManager.OnAudioFocusChangeListener { change ->
        if (change == AudioManager.AUDIOFOCUS_LOSS) hasFocus = false
    }

    @JvmStatic
    fun requestFocus() {
        val manager = audioManager ?: return
        if (hasFocus || !AudioPrefs.reduceExternalVolume.value) return
        val result = if (Build.VERSION.SDK_INT >= 26) {
            val request = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                .setOnAudioFocusChangeListener(focusListener)
                .build()
            focusRequest = request
            manager.requestAudioFocus(request)
        } else {
            @Suppress("DEPRECATION")
            manager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
        }
        // Any result other than granted leaves hasFocus false, so the next call tries again.
        hasFocus = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
    }
}
