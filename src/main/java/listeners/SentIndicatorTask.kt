/*
 * Swaps a card's progress view for its sent mark and records the card's request code as sent on
 * the invite screen.
 */
package listeners

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.belnonia.megadrum.activities.InviteChallengeActivity

/** Marks invitation card [position] as sent: the progress goes, the sent mark shows. */
class SentIndicatorTask(
    private val progressContainer: LinearLayout,
    private val sentIndicator: ImageView,
    private val activity: InviteChallengeActivity,
    private val position: Int,
) : Runnable {
    override fun run() {
        progressContainer.visibility = View.GONE
        sentIndicator.visibility = View.VISIBLE
        val requestCode = activity.inviteIds[position - 1]
        // The membership check keeps each request code in sentInvites only once.
        if (requestCode !in activity.sentInvites) activity.sentInvites.add(requestCode)
        // Only a pending share for this same card is cleared, so another card's pending share
        // stays.
        if (activity.pendingInvite == requestCode) activity.pendingInvite = null
    }
}
