/*
 * Feeds a push message into MegaDrumMessagingService, reads the notification it posts and follows
 * the tap intent into DeepLinkParser. The remaining tests call DeepLinkParser.parseIntentSafe
 * directly with the extra keys a push intent can carry. That route string is what the rest of the
 * app opens, and null means nothing opens.
 */
package com.belnonia.megadrum.core.push

import android.app.NotificationManager
import android.content.Intent
import android.os.Bundle
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.host.AppRunner
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.DeepLinkParser
import unnamed.PushNotifications

/** A push message becomes a notification whose tap opens the kit, lesson or loop it names. */
@RunWith(AppRunner::class)
class MegaDrumMessagingServiceTest {

    @Test
    fun aMessageIsPostedAndItsTapOpensThePreview() {
        val service = Robolectric.buildService(MegaDrumMessagingService::class.java).create().get()
        // Firebase's RemoteMessage takes its notification title from the gcm.notification.title
        // key of this Bundle.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "Novo-Loop")
            putString("loopId", "rock groove")
            putString("gcm.notification.title", "Loop novo")
        }))
        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals(PushNotifications.CHANNEL_ID, posted.channelId)
        assertEquals("Loop novo", shadowOf(posted).contentTitle)
        // savedIntent is the Intent wrapped by the notification's PendingIntent, that is, what a
        // tap would start.
        val tap = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // The free-form type "Novo-Loop" is stored normalised as "loop", and the loopId value
        // moves to md_push_id.
        assertEquals("loop", tap.getStringExtra("md_push_type"))
        assertEquals("rock groove", tap.getStringExtra("md_push_id"))
        // The id is URL-encoded in the route, so the space in "rock groove" becomes %20.
        assertEquals("preaccess_loop/rock%20groove", DeepLinkParser.parseIntentSafe(tap))
    }

    private fun parse(vararg extras: Pair<String, String>) =
        DeepLinkParser.parseIntentSafe(Intent().apply { extras.forEach { (k, v) -> putExtra(k, v) } })

    @Test
    fun portugueseAndEnglishTypeNames() {
        // Type is read from notificationType, kind, type or md_push_type, and the id from
        // lessonId, resourceId or md_push_id, in Portuguese or English spelling and any case or
        // separator.
        assertEquals("preaccess_lesson/l1", parse("notificationType" to "nova_licao", "lessonId" to "l1"))
        assertEquals("preaccess_lesson/l2", parse("kind" to "New-Lesson", "resourceId" to "l2"))
        assertEquals("preaccess_loop/p1", parse("type" to "novo_loop", "resourceId" to "p1"))
        assertEquals("preaccess_loop/p2", parse("md_push_type" to "loop", "md_push_id" to "p2"))
    }

    @Test
    fun anUnknownTypeFallsBackToTheIdKeysAndAKitOpensNothing() {
        // A kit push gives no route, whichever keys carry it.
        assertNull(parse("type" to "new_kit", "resourceId" to "k1"))
        assertNull(parse("md_push_type" to "kit", "md_push_id" to "k1"))
        assertNull(parse("type" to "promo", "resourceId" to "x"))
        assertNull(parse("md_push_type" to "song", "md_push_id" to "x"))
        // An unknown type still opens a loop when a loopId key is present.
        assertEquals("preaccess_loop/p3", parse("type" to "promo", "loopId" to "p3"))
    }
}
