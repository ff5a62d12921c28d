/*
 * Builds a grid of nine invitation cards and updates one of them when a matching activity result
 * comes back. On creation it wires the toolbar back and continue buttons to
 * NavigationClickListener and shows a rules dialog only once, using a flag in shared preferences.
 * It then inflates the cards and gives each one an InviteItemClickListener. When onActivityResult
 * gets an invite request code while pendingInvite is set, it finds the card from the code, swaps
 * its label for a progress view and schedules a SentIndicatorTask ten seconds later on the main
 * thread.
 */
package com.belnonia.megadrum.activities

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.GridLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.edit

import androidx.appcompat.app.AppCompatActivity

import listeners.DismissDialogListener
import listeners.InviteDialogCancelListener
import listeners.InviteItemClickListener
import listeners.NavigationClickListener
import listeners.SentIndicatorTask

import com.belnonia.megadrum.R

class InviteChallengeActivity : AppCompatActivity() {

    /**
     * onActivityResult acts on an invite result only while this is non-null.
     */
    var pendingInvite: Int? = null
    /**
     * Request codes for the nine cards. Each code's last digit equals its card position, so 1401
     * through 1409 map to positions 1 to 9, which onActivityResult relies on.
     */
    val inviteIds = listOf(
        1401, 1402, 1403, 1404,
        1405, 1406, 1407, 1408,
        1409
    )
    val sentInvites = ArrayList<Int>()

    val gridPositions = listOf(1, 2, 3, 4, 5, 6, 7, 8, 9)

    lateinit var sharedPref: SharedPreferences

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request codes outside inviteIds get only the superclass handling above.
        if (requestCode in inviteIds) {
            if (pendingInvite != null) {
                val grid = findViewById<GridLayout>(R.id.inviteChallengeGrid)

                // The last digit of the request code is the grid position (1-based)
                val splitId = requestCode.toString().last().toString().toInt()

                // The card sits at child index position minus one because onCreate adds the cards
                // in order 1 to 9. For request code 1405 the digit is 5, so child 4 is used. The
                // cast assumes every grid child is a CardView.
                val text = (grid.getChildAt(splitId - 1) as CardView).findViewById<TextView>(R.id.inviteTextView)
                val progressContainer = (grid.getChildAt(splitId - 1) as CardView).findViewById<LinearLayout>(R.id.inviteProgressContainer)
                val sentIndicator = (grid.getChildAt(splitId - 1) as CardView).findViewById<ImageView>(R.id.ivInviteSent)
                // The label is hidden and the progress view shown until the delayed task runs.
                text.visibility = View.GONE
                progressContainer.visibility = View.VISIBLE
                // The delay is 10 * 1000 ms, which is 10 seconds. The task receives the card's
                // progress and sent views, this activity and the card's position.
                Handler(Looper.getMainLooper()).postDelayed(SentIndicatorTask(progressContainer, sentIndicator, this@InviteChallengeActivity, splitId), 10 * 1000L)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_invite_challenge)
        // Immersive fullscreen flags
        window.decorView.systemUiVisibility = 5894

        val toolbarTitle = findViewById<TextView>(R.id.fakeToolbarTitle)
        toolbarTitle.text = title

        findViewById<ImageButton>(R.id.fakeToolbarBack).setOnClickListener(NavigationClickListener(this, 0))

        findViewById<CardView>(R.id.cvPremiumPaymentSuccessContinue).setOnClickListener(NavigationClickListener(this, 1))

        sharedPref = getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
        // Defaults to false, so the rules dialog appears the first time this screen is opened.
        val alreadyShowedInviteChallengeAlertRules = sharedPref.getBoolean("already_showed_invite_challenge_alert_rules", false)

        if(!alreadyShowedInviteChallengeAlertRules) {
            AlertDialog.Builder(this)
                .setIcon(R.drawable.whatsapp)
                .setTitle(resources.getString(R.string.invite_challenge_alert_title))
                .setMessage(resources.getString(R.string.invite_challenge_alert_desc))
                .setPositiveButton(resources.getString(R.string.yes), DismissDialogListener(0))
                .setNegativeButton(resources.getString(R.string.no), InviteDialogCancelListener(2, this))
                .show()

            // The flag is written right after show(), so the dialog never appears again, whichever
            // button is pressed.
            sharedPref.edit {
                putBoolean("already_showed_invite_challenge_alert_rules", true)
            }
        }

        // Add a grid
        val grid = findViewById<GridLayout>(R.id.inviteChallengeGrid)
        // Clearing first keeps the grid at exactly nine cards, even if the layout already held
        // children.
        grid.removeAllViews()
        // Runs for i = 1 to 9. Here i is the card's 1-based position, shown in its label and
        // passed to its click listener.
        for (i in 1 until 10) {
            val cardView = LayoutInflater
                .from(this)
                .inflate(
                    R.layout.invite_challenge_grid_item,
                    grid, false
                ) as CardView
            val text = cardView.findViewById<TextView>(R.id.inviteTextView)
            val progressContainer = cardView.findViewById<LinearLayout>(R.id.inviteProgressContainer)
            val sentIndicator = cardView.findViewById<ImageView>(R.id.ivInviteSent)
            text.text = "${getString(R.string.invitation)} #$i"
            // Each card starts with only its label visible. The progress and sent views stay
            // hidden until an invite result or the click listener changes them.
            progressContainer.visibility = View.GONE
            sentIndicator.visibility = View.GONE
            text.visibility = View.VISIBLE

            cardView.setOnClickListener(InviteItemClickListener(this, i, cardView, text, progressContainer, sentIndicator))

            val params = GridLayout.LayoutParams().apply {
                // A zero size with weight 1f in both specs lets GridLayout share the free space
                // equally, so every card gets the same cell size.
                width = 0
                height = 0
                rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
                // The margins are given in pixels, not dp.
                setMargins(8, 8, 8, 8)
            }
            cardView.layoutParams = params
            grid.addView(cardView)
        }

    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
}
