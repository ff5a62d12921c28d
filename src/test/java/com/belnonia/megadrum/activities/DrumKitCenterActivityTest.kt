/*
 * Exercises the kit chooser: picking a kit behind the rewarded ad, turning ads off, the user-kits
 * tab waiting on the storage permission, and tab highlighting. Each launch drains the main looper,
 * so posted work such as the ad load and the list fill is done before any check. tap finds the one
 * shown view with the given text and climbs to its nearest clickable ancestor, because a row's or
 * tab's label is not always clickable itself. rewardedAd is static on the activity, so its value
 * carries over from one launch to the next.
 */
package com.belnonia.megadrum.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat

import com.belnonia.megadrum.R

import java.io.File

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(com.belnonia.megadrum.host.AppRunner::class)
class DrumKitCenterActivityTest {

    private fun launch(): DrumKitCenterActivity {
        val activity = Robolectric.buildActivity(DrumKitCenterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun tap(activity: Activity, text: String) {
        val views = ArrayList<View>()
        activity.window.decorView.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT)
        // single fails unless exactly one shown view has the text. Copies in hidden tabs are
        // skipped.
        var target: View = views.single { it.isShown }
        // The cast to View throws if the climb reaches the root without finding anything
        // clickable.
        while (!target.isClickable) target = target.parent as View
        target.performClick()
        // Drains the looper so that whatever the click posted has run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun kitPickedBehindTheRewardedAdIsReturnedOnceTheAdCloses() {
        val activity = launch()
        // The progress bar is gone, which means the kit list finished loading during launch.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressDrumKitCenter)!!.visibility)
        assertTrue(DrumKitCenterActivity.rewardedAd != null)
        tap(activity, "Classic Rock")
        // the ad was shown (and let go), and its dismissal opened the queued kit
        assertNull(DrumKitCenterActivity.rewardedAd)
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Classic Rock comes back as path "1".
        assertEquals("1", shadowOf(activity).resultIntent.getStringExtra("drumKitPath"))
    }

    @Test
    fun showAdsOffHidesTheBannerAndOpensTheKitAtOnce() {
        val activity = launch()
        // Setting isChecked fires the switch's listener just as a tap would.
        activity.findViewById<SwitchCompat>(R.id.swShowAdsDrumkitCenter)!!.isChecked = false
        assertEquals(View.GONE, activity.findViewById<View>(R.id.fakeToolbarAdviewContainer)!!.visibility)
        tap(activity, "Jazz Brushes")
        // With ads off, the loaded ad is left unused and the kit opens at once.
        assertTrue(DrumKitCenterActivity.rewardedAd != null)
        assertEquals("2", shadowOf(activity).resultIntent.getStringExtra("drumKitPath"))
        // the choice is kept for the next visit
        val next = launch()
        assertFalse(next.findViewById<SwitchCompat>(R.id.swShowAdsDrumkitCenter)!!.isChecked)
    }

    @Test
    fun userKitsTabWaitsForTheStoragePermission() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // The kit folder sits under the app's private drumkits_user dir and contains a megadrumkit
        // folder. The list shows the outer folder's name.
        val kit = File(app.getDir("drumkits_user", Context.MODE_PRIVATE), "my-kit/megadrumkit").apply { mkdirs() }
        val activity = launch()
        // Launching asks for read access to storage straight away.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        tap(activity, activity.getString(R.string.user_kits))
        // While the permission is not granted, the user-kits tab lists nothing.
        assertEquals(0, ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "my-kit", View.FIND_VIEWS_WITH_TEXT) }.size)

        // Granting does not refresh the list by itself, so the tab is tapped again.
        shadowOf(activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(activity, activity.getString(R.string.user_kits))
        // Ads are turned off so that tapping the kit returns at once.
        activity.findViewById<SwitchCompat>(R.id.swShowAdsDrumkitCenter)!!.isChecked = false
        tap(activity, "my-kit")
        // The result is the inner megadrumkit path, not the my-kit folder.
        assertEquals(kit.path, shadowOf(activity).resultIntent.getStringExtra("drumKitPath"))
    }

    @Test
    fun onlyTheTappedTabStaysHighlighted() {
        // Permission is granted before launch so that the user-kits tab can be opened.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = launch()
        tap(activity, activity.getString(R.string.user_kits))
        tap(activity, activity.getString(R.string.bundled_kits))
        val tabs = activity.findViewById<ViewGroup>(R.id.llDrumKitCenterMenuContainer)!!
        // The tabs are tapped in turn and only the last one tapped keeps colorPrimary; the other
        // tab is reset to transparent.
        assertEquals(activity.getColor(R.color.colorPrimary), (tabs.getChildAt(0).background as ColorDrawable).color)
        assertEquals(Color.TRANSPARENT, (tabs.getChildAt(1).background as ColorDrawable).color)
    }
}
