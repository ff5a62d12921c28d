/*
 * Bridges Java to native audio routines. WAV files are read from disk into byte arrays and handed
 * to native code, and an audio stream is set up, started and torn down through native calls. Pads
 * are triggered or stopped by number. No order between these calls is checked on the Java side.
 */
package com.belnonia.megadrum.other;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;
import java.util.Iterator;

public final class InstrumentPlayer {

    // Loads "<directory>/<name>.wav" for every name; true only if all of them loaded.
    public final boolean loadWavAssets(Collection wavNames, String directory) {
        // Each element is cast to String, so a non-String element throws ClassCastException. An
        // empty collection returns true.
        Iterator it = wavNames.iterator();
        boolean allLoaded = true;
        while (true) {
            // This is reset on every pass, so a file whose read throws IOException counts as not
            // loaded.
            boolean loaded = false;
            if (!it.hasNext()) {
                return allLoaded;
            }
            // For example, directory "kit" and name "snare" give "kit/snare.wav".
            String path = directory + '/' + ((String) it.next()) + ".wav";
            try {
                loaded = loadWavAssetNative(Files.readAllBytes(new File(path).toPath()), 0.0f, 1);
            } catch (IOException e) {
                Log.i("belnonia-logs", "IOException" + e);
            }
            // Once this is false it stays false, but the loop still goes on to load the remaining
            // files.
            allLoaded = !loaded || !allLoaded ? false : true;
        }
    }

    public final void setupAudioStream() {
        // Requests a channel count of 2.
        setupAudioStreamNative(2);
    }

    public final void startAudioStream() {
        startAudioStreamNative();
    }

    public final void teardownAudioStream() {
        teardownAudioStreamNative();
    }

    public final void unloadWavAssets() {
        unloadWavAssetsNative();
    }

    private final native boolean loadWavAssetNative(byte[] wavBytes, float pan, int channels);

    private final native void setupAudioStreamNative(int channelCount);

    private final native void startAudioStreamNative();

    public final native void stopPad(int pad);

    private final native void teardownAudioStreamNative();

    public final native void trigger(int pad);

    private final native void unloadWavAssetsNative();
}
