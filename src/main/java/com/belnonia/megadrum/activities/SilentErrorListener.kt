/*
 * Swallows every MediaPlayer error by reporting it as handled, without logging.
 */
package com.belnonia.megadrum.activities

import android.media.MediaPlayer

object silentErrorListener : MediaPlayer.OnErrorListener {
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        return true
    }
}
