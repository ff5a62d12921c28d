/*
 * A main-looper Handler drives the metronome. start creates the tone generator and posts tick, and
 * tick reposts itself every 60000/bpm ms while running is true, updating the beat label and
 * beeping each time. stop clears running, removes pending ticks and releases the generator;
 * onDestroyView calls it, so no tick touches views after they are gone.
 */
package fragments

import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnonia.megadrum.R

/**
 * The songs screen's metronome tab: a click at the set tempo (40 to 240 bpm, steps of 5), the
 * first beat of each bar of four higher, and the beat shown.
 */
class MetronomeFragment : Fragment() {
    var bpm = 120
        private set
    var beat = 0
        private set
    private var running = false
    private val handler = Handler(Looper.getMainLooper())
    private var tone: ToneGenerator? = null
    private lateinit var tvBpm: TextView
    private lateinit var tvBeat: TextView
    private lateinit var btnStart: Button

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            // The beat cycles from 1 to 4: after start resets it to 0 the first tick gives 1, and
            // 4 wraps back to 1.
            beat = beat % 4 + 1
            // The next tick is scheduled before the work and reads bpm each time, so a tempo
            // change applies from the following beat; at 120 bpm the delay is 500 ms.
            handler.postDelayed(this, 60_000L / bpm)
            tvBeat.text = getString(R.string.metronome_beat, beat)
            tone?.startTone(if (beat == 1) ToneGenerator.TONE_PROP_BEEP2 else ToneGenerator.TONE_PROP_BEEP, 50)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_metronome, container, false)
        tvBpm = view.findViewById<TextView>(R.id.tvMetronomeBpm)!!
        tvBeat = view.findViewById<TextView>(R.id.tvMetronomeBeat)!!
        btnStart = view.findViewById<Button>(R.id.btnMetronomeStart)!!
        view.findViewById<View>(R.id.btnMetronomeSlower)!!.setOnClickListener { setBpm(bpm - 5) }
        view.findViewById<View>(R.id.btnMetronomeFaster)!!.setOnClickListener { setBpm(bpm + 5) }
        btnStart.setOnClickListener { if (running) stop() else start() }
        // Shows the tempo kept from any earlier view.
        setBpm(bpm)
        return view
    }

    private fun setBpm(value: Int) {
        // Clamping keeps the tick delay between 250 and 1500 ms and rules out a division by zero.
        bpm = value.coerceIn(40, 240)
        tvBpm.text = getString(R.string.metronome_bpm, bpm)
    }

    private fun start() {
        tone = ToneGenerator(AudioManager.STREAM_MUSIC, 80)
        running = true
        beat = 0
        btnStart.setText(R.string.metronome_stop)
        handler.post(tick)
    }

    private fun stop() {
        running = false
        handler.removeCallbacks(tick)
        tone?.release()
        tone = null
        btnStart.setText(R.string.metronome_start)
    }

    override fun onDestroyView() {
        stop()
        super.onDestroyView()
    }
}
