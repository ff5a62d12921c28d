/*
 * Maps the selected bottom-bar item to a new fragment and swaps it into songsContentV2.
 */
package navigation

import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.belnonia.megadrum.R
import com.google.android.material.navigation.NavigationBarView
import fragments.MetronomeFragment
import fragments.MusicLibraryFragment
import fragments.RecordingsFragment

/** The songs screen's bottom navigation: each item shows its tab in the content container. */
class NavItemSelectedListener(private val id: Int, private val activity: FragmentActivity) :
    NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // A new fragment is built on every selection. Any item other than recordings or metronome
        // shows the music library.
        val tab: Fragment = when (item.itemId) {
            R.id.nav_recordings -> RecordingsFragment()
            R.id.nav_metronome -> MetronomeFragment()
            else -> MusicLibraryFragment()
        }
        activity.supportFragmentManager.beginTransaction().replace(R.id.songsContentV2, tab).commit()
        // Returning true tells the navigation bar to show the item as selected.
        return true
    }
}
