/*
 * Handles both buttons of the offer. Id 1 first opens InviteChallengeActivity, and finish runs for
 * either id, so the offer screen always closes.
 */
package listeners

import android.app.Activity
import android.content.Intent
import android.view.View
import com.belnonia.megadrum.activities.InviteChallengeActivity

/** The offer's buttons: 0 closes it, 1 accepts it and opens the invite challenge. */
class TopTierCountryClickListener(private val activity: Activity, private val id: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (id == 1) activity.startActivity(Intent(activity, InviteChallengeActivity::class.java))
        activity.finish()
    }
}
