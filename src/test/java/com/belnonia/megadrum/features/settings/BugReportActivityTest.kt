/*
 * Drives the Compose bug-report screen of BugReportActivity through composeRoot helpers. It types
 * text, taps a send button and inspects the Intent that is started, or the toast shown when no app
 * can take it. A sent report finishes the activity, while a refused or failed one keeps it open.
 */
package com.belnonia.megadrum.features.settings

import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(AppRunner::class)
class BugReportActivityTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets a freshly created activity.
     */
    private val controller = Robolectric.buildActivity(BugReportActivity::class.java).setup()
    private val activity = controller.get()
    private fun root() = activity.composeRoot()

    /** Types the text and lets the screen compose again, as after a key press. */
    private fun type(text: String) {
        assertTrue(root().type(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theEmailReportCarriesTheTypedTextAndTheDeviceLines() {
        val screen = root().dump()
        // The screen shows the device lines before anything is sent.
        assertTrue(screen, screen.contains("Device: ") && screen.contains("Android ") && screen.contains("Language: "))
        type("The snare pad is silent")
        assertTrue(root().tap("Send by e-mail"))
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        // "mailto:" URIs are opaque, and Uri.getQueryParameter throws on opaque URIs, so the
        // prefix is rewritten into a hierarchical form to read the body.
        val body = Uri.parse(intent.dataString!!.replaceFirst("mailto:", "mailto://x")).getQueryParameter("body")!!
        val lines = body.lines()
        // The body opens with the version line and carries the typed text on its third line.
        assertTrue(body, lines[0].startsWith("Bug report, version ") && lines[2] == "The snare pad is silent")
        // The body labels its lines "Android: " and "Locale: ", not the on-screen "Language: ".
        assertTrue(body, lines.any { it.startsWith("Device: ") } && lines.any { it.startsWith("Android: ") } && lines.any { it.startsWith("Locale: ") })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aBlankTextIsRefused() {
        type("   ")
        // Whitespace-only text counts as blank, so the tap does nothing and returns false.
        assertFalse(root().tap("Send by WhatsApp"))
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun withNoAppForTheIntentAToastShowsAndTheReportStays() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException when no activity
        // resolves the Intent, which is what makes the fallback toast show.
        shadowOf(activity.application).checkActivities(true)
        type("Crash on start")
        root().tap("Send by WhatsApp")
        assertEquals(activity.getString(com.belnonia.megadrum.R.string.settings_whatsapp_fallback), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}
