/*
 * Runs DrumEngine for real, feeding it WAV files built in a temporary folder and reading back what
 * its recorder writes. record() starts the stream, begins a recording, runs an optional action,
 * sleeps and then parses the output header by fixed offsets. Tests trigger pads, stop them or
 * start the metronome during that window and measure the left channel. Every test starts and ends
 * with the engine torn down, so no stream, recording or loaded kit carries over between tests.
 */
package com.belnonia.megadrum.core.audio

import com.belnonia.megadrum.host.AppRunner
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.abs
import kotlin.math.sin
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith

@RunWith(AppRunner::class)
class DrumEngineTest {
    @get:Rule val tmp = TemporaryFolder()
    private val engine = DrumEngine()

    /**
     * Running under both Before and After means a test that fails midway still leaves nothing
     * running for the next test.
     */
    @Before @After fun reset() {
        engine.stopRecording()
        engine.stopMetronome()
        engine.teardownAudioStream()
        engine.unloadWavAssets()
    }

    /** A 16-bit mono WAV at 22050 Hz: a 440 Hz tone of the given length and amplitude. */
    private fun tone(name: String, seconds: Double, amplitude: Int): File {
        // For example, 0.2 s gives 4410 frames: a data chunk of 8820 bytes and a RIFF size of 36 +
        // 8820.
        val frames = (22050 * seconds).toInt()
        val b = ByteBuffer.allocate(44 + frames * 2).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + frames * 2).put("WAVEfmt ".toByteArray())
        // Fmt chunk: size 16, PCM, mono, 22050 Hz, byte rate 22050 × 2 = 44100, block align 2, 16
        // bits per sample.
        b.putInt(16).putShort(1).putShort(1).putInt(22050).putInt(44100).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(frames * 2)
        // Amplitude 0 writes pure silence; 20000 stays within the 16-bit range.
        repeat(frames) { b.putShort((amplitude * sin(2 * Math.PI * 440 * it / 22050)).toInt().toShort()) }
        return tmp.newFile(name).apply { writeBytes(b.array()) }
    }

    /** Starts the stream, records for [ms] while [during] runs at the start, and returns the left channel. */
    private fun record(ms: Long, during: () -> Unit = {}): ShortArray {
        val out = File(tmp.root, "rec_${System.nanoTime()}.wav")
        engine.setupAudioStream()
        engine.startAudioStream()
        assertTrue(engine.startRecording(out.absolutePath))
        during()
        Thread.sleep(ms)
        engine.stopRecording()
        assertFalse(engine.isRecording())
        val b = ByteBuffer.wrap(out.readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertEquals("RIFF", String(out.readBytes(), 0, 4))
        // Offset 22 holds the channel count, so the recorder writes stereo even when the sources
        // are mono.
        assertEquals(2, b.getShort(22).toInt())
        val rate = b.getInt(24)
        // The data size sits at offset 40, which assumes a 44-byte header; each stereo 16-bit
        // frame takes 4 bytes.
        val frames = b.getInt(40) / 4
        // At least half of the requested time must reach the file, because stream start-up and
        // stopping lose some frames.
        assertTrue(frames >= rate * ms / 1000 / 2)
        // The left sample of frame i lies at 44 + 4i, skipping the right sample in between.
        return ShortArray(frames) { b.getShort(44 + it * 4) }
    }

    private fun peak(left: ShortArray) = left.maxOf { abs(it.toInt()) }

    @Test fun recordingHoldsTheTriggeredPadOfTheKit() {
        val silent = tone("kick.wav", 0.2, 0)
        val loud = tone("snare.wav", 0.2, 20000)
        assertTrue(engine.loadWavFiles(listOf(silent.path, loud.path)))
        // Index 1 is the second loaded file, the loud snare, so any sound in the recording comes
        // from that pad.
        val left = record(400) { engine.trigger(1) }
        // The 20000 peak may drop somewhat after resampling from 22050 Hz and mixing, so anything
        // from 18000 up passes.
        assertTrue(peak(left) in 18000..20001)
    }

    @Test fun stopPadSilencesIt() {
        engine.loadWavFiles(listOf(tone("crash.wav", 3.0, 20000).path))
        engine.setupAudioStream()
        engine.startAudioStream()
        engine.trigger(0)
        Thread.sleep(50)
        engine.stopPad(0)
        // The 3 s crash would still be sounding if stopPad had not cut it, so a zero peak proves
        // the stop.
        assertEquals(0, peak(record(200)))
    }

    @Test fun badWavBytesAreReadButNotPlayed() {
        val bad = tmp.newFile("bad.wav").apply { writeBytes("RIFF....WAVEnot a wav".toByteArray()) }
        // Unreadable bytes still count as loaded, and triggering them plays nothing, whereas a
        // file that does not exist fails the whole load.
        assertTrue(engine.loadWavFiles(listOf(bad.path)))
        assertEquals(0, peak(record(200) { engine.trigger(0) }))
        assertFalse(engine.loadWavFiles(listOf(File(tmp.root, "missing.wav").path)))
    }

    /** Frames between the first two clicks of a recording at the given tempo setting. */
    private fun clickSpacing(bpm: Int, ms: Long): Int {
        engine.setMetronomeBpm(bpm)
        engine.setMetronomeVolume(1f)
        val left = record(ms) { engine.startMetronome() }
        val onsets = mutableListOf<Int>()
        // An onset is a sample above 1000 that falls more than 4800 frames (0.1 s at 48 kHz) after
        // the previous onset, so one click is counted only once.
        left.forEachIndexed { i, v -> if (abs(v.toInt()) > 1000 && (onsets.isEmpty() || i - onsets.last() > 4800)) onsets += i }
        return onsets[1] - onsets[0]
    }

    @Test fun metronomeTempoStaysWithin40And240() {
        // A setting of 500 is clamped to 240 bpm: 48000 × 60 / 240 = 12000 frames (0.25 s), and
        // 700 ms is enough for two clicks.
        assertEquals(48000 * 60 / 240, clickSpacing(500, 700))
        // Stopping here keeps the first tempo's clicks out of the second recording.
        engine.stopMetronome()
        // A setting of 10 is clamped to 40 bpm: 72000 frames (1.5 s), so the recording runs 1800
        // ms to catch the second click.
        assertEquals(48000 * 60 / 40, clickSpacing(10, 1800))
    }
}
