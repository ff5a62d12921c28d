/*
 * Starts a share for one invitation card, keyed by a per-card request code, unless that code is
 * already recorded as sent. It sets the screen's pendingInvite before launching, so the later
 * result and SentIndicatorTask can tell which card the share was for.
 */
package listeners

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.InviteChallengeActivity

/**
 * A tap on invitation card [position] (1 to 9) shares the invitation text; the share returns to
 * the screen with the card's request code (1400 + position). A card already sent does nothing.
 */
class InviteItemClickListener(
    private val activity: InviteChallengeActivity,
    private val position: Int,
    private val cardView: CardView,
    private val text: TextView,
    private val progressContainer: LinearLayout,
    private val sentIndicator: ImageView,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // position counts from 1, so card 1 reads inviteIds[0].
        val requestCode = activity.inviteIds[position - 1]
        // A code already in sentInvites ends the tap here, so a sent card never opens a second
        // share.
        if (requestCode in activity.sentInvites) return
        activity.pendingInvite = requestCode
        val share = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.invite_challenge_share_text, activity.packageName))
        }
        activity.startActivityForResult(Intent.createChooser(share, activity.getString(R.string.invitation)), requestCode)
    }
}
