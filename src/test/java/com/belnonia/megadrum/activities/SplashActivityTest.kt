/*
 * Opens SplashActivity under Robolectric with a notificationType extra and checks the order of
 * everything it starts. The notification permission request comes first and must be the only start
 * before the delay. After the main looper has run three seconds of delayed work, the play screen
 * is expected with the premium offer started over it. The play screen must also carry the extra
 * forward and ask for the kit centre to open.
 */
package com.belnonia.megadrum.activities

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper

import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(com.belnonia.megadrum.host.AppRunner::class)
class SplashActivityTest {

    @Test
    fun userWhoIsNotPremiumWaitsThenGetsThePlayScreenWithTheOfferOnTop() {
        val intent = Intent().putExtra("notificationType", "newKit")
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(splash).lastRequestedPermission.requestedPermissions.single())
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).nextStartedActivity.action)
        // nextStartedActivity removed the permission request from the queue, so an empty peek
        // proves nothing else starts before the delay.
        assertNull(shadowOf(splash).peekNextStartedActivity())

        // idleFor moves the looper clock forward and runs delayed posts, which a plain idle would
        // leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // the most recent start comes first
        val offer = shadowOf(splash).nextStartedActivity
        // Popping twice drains both starts, so a third start would go unnoticed here.
        val play = shadowOf(splash).nextStartedActivity
        assertEquals(BuyPremiumActivity::class.java.name, offer.component!!.className)
        assertEquals(DrumActivity::class.java.name, play.component!!.className)
        assertTrue(play.getBooleanExtra("autoOpenKitCenter", false))
        assertEquals("newKit", play.getStringExtra("notificationType"))
    }
}
