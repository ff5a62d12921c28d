/*
 * Covers the invite challenge screen and the offer screen that leads to it. On the first launch a
 * rules dialog shows. Tapping one of the nine cards opens a share chooser, and once the share
 * returns, that card shows progress and is then marked sent after a delay run on the paused main
 * looper. Sent cards do not share again, and the rules dialog only appears once.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(AppRunner::class)
class InviteChallengeActivityTest {
    @Test
    fun showsTheRulesOnceAndMarksASharedInvitationSent() {
        // The rules dialog is up right after the first launch.
        val activity = Robolectric.buildActivity(InviteChallengeActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()

        val grid = activity.findViewById<GridLayout>(R.id.inviteChallengeGrid)!!
        assertEquals(9, grid.childCount)
        val card = grid.getChildAt(3)
        card.performClick()
        // The chooser is started for a result, and the real send intent is wrapped in
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1404, share.requestCode)
        val sent = share.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        // The shared text includes the app's package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains(activity.packageName))

        // Even a cancelled share counts: the card shows progress, and after 10 s of looper time it
        // shows the sent mark.
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_CANCELED, null)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.inviteProgressContainer)!!.visibility)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        assertEquals(View.GONE, card.findViewById<View>(R.id.inviteProgressContainer)!!.visibility)
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.ivInviteSent)!!.visibility)

        // A sent invitation is not shared again, and the rules don't come back.
        card.performClick()
        // null means the second tap started no activity.
        assertNull(shadowOf(activity).nextStartedActivityForResult)
        // The dialog record is cleared, so only a dialog from the new launch could be seen.
        ShadowDialog.reset()
        Robolectric.buildActivity(InviteChallengeActivity::class.java).setup()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun theOfferSetsItsFlagAndItsAcceptOpensTheChallenge() {
        val offer = Robolectric.buildActivity(TopTierCountryOfferActivity::class.java).setup().get()
        // The offer records that it was shown as soon as it is created, in the
        // global_preferences_key file.
        assertTrue(offer.getSharedPreferences("global_preferences_key", 0).getBoolean("already_showed_invite_challenge_offer", false))
        offer.findViewById<View>(R.id.topTierCountryAccept)!!.performClick()
        assertEquals(InviteChallengeActivity::class.java.name, shadowOf(offer).nextStartedActivity.component!!.className)
        // Accepting opens the challenge and closes the offer.
        assertTrue(offer.isFinishing)
    }
}
