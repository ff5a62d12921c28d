/*
 * Declares methods whose bodies all live in native code reached through JNI, while the Kotlin
 * class keeps no state of its own; each call throws UnsatisfiedLinkError unless a loaded native
 * library supplies it.
 */
package com.belnonia.megadrum.other

class DrumPlayer {
    external fun setupAudioStreamNative(sampleRate: Int)
    external fun startAudioStreamNative()
    external fun trigger(padIndex: Int)
    external fun loadWavAssetNative(wavBytes: ByteArray, volume: Float, padIndex: Int): Boolean
    external fun unloadWavAssetsNative()
    external fun restartStream()
    external fun stopPad(padIndex: Int)
    external fun teardownAudioStreamNative()
}
