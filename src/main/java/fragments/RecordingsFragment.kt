/*
 * Builds one row per file from MusicRecordings.loadRecordings and keeps at most one MediaPlayer.
 * Each row's tag holds the file's plain name, which stop uses to restore every row's label. toggle
 * always stops first, then starts the tapped file unless it was the one playing.
 */
package fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.belnonia.megadrum.R
import java.io.File
import unnamed.MusicRecordings

/**
 * The songs screen's recordings tab: the recordings in files/recordings (not the copies of picked
 * music), newest first. A tap plays a recording; a tap on the one playing stops it.
 */
class RecordingsFragment : Fragment() {
    private var player: MediaPlayer? = null
    private var playing: File? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_recordings, container, false)
        val list = view.findViewById<LinearLayout>(R.id.llRecordings)!!
        val recordings = MusicRecordings.loadRecordings(requireContext())
        view.findViewById<View>(R.id.tvNoRecordings)!!.visibility = if (recordings.isEmpty()) View.VISIBLE else View.GONE
        for (file in recordings) {
            val row = inflater.inflate(R.layout.recording_item, list, false) as TextView
            row.text = file.name
            row.tag = file.name
            row.setOnClickListener { toggle(file, row) }
            list.addView(row)
        }
        return view
    }

    private fun toggle(file: File, row: TextView) {
        // The current file is saved before stop clears it, so a tap on the row that is playing
        // only stops it.
        val wasPlaying = playing
        stop()
        if (wasPlaying == file) return
        player = MediaPlayer().apply {
            setDataSource(file.path)
            // When playback ends by itself, stop releases the player and resets the labels.
            setOnCompletionListener { stop() }
            // prepare is synchronous and throws if the file can't be played.
            prepare()
            start()
        }
        playing = file
        row.text = getString(R.string.recording_playing, file.name)
    }

    private fun stop() {
        player?.release()
        player = null
        playing = null
        // view is null once the view is destroyed, so the label reset is skipped then.
        view?.findViewById<LinearLayout>(R.id.llRecordings)?.let { list ->
            for (i in 0 until list.childCount) (list.getChildAt(i) as TextView).let { it.text = it.tag as String }
        }
    }

    override fun onDestroyView() {
        stop()
        super.onDestroyView()
    }
}
