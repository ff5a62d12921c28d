/*
 * Only launches the picker. Because the request starts from requireActivity(), the result goes to
 * the hosting activity's onActivityResult, not to this fragment.
 */
package fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.belnonia.megadrum.R

/**
 * The songs screen's music library tab: a button that opens the system's audio picker. The pick
 * goes to the screen itself, which copies the file and hands it to the play screen.
 */
class MusicLibraryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_music_library, container, false)
        view.findViewById<View>(R.id.btnPickMusic)!!.setOnClickListener {
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "audio/*"
                // CATEGORY_OPENABLE limits the pick to content that can be opened as a stream.
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            requireActivity().startActivityForResult(intent, PICK_MUSIC)
        }
        return view
    }

    companion object {
        /**
         * The request code by which the activity recognises this pick.
         */
        const val PICK_MUSIC = 300
    }
}
