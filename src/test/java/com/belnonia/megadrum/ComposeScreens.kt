/*
 * Test helpers for the activity's ComposeView. waitFor alternates draining the Robolectric main
 * looper with real sleeps so that background threads get time to post their results. route drains
 * the looper once, then searches the node tree depth first for the Route node.
 */
package com.belnonia.megadrum

import android.app.Activity
import android.os.Looper
import android.view.ViewGroup
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeNode
import unnamed.ComposeView

/** The activity's Compose root, the view that ComposeContent.setContent installs. */
fun Activity.composeRoot() = findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

/** Lets the main looper and background work run until the screen shows text (400 pauses at most); answers the screen. */
fun ComposeView.waitFor(text: String, pauseMs: Long = 50): String {
    repeat(400) {
        shadowOf(Looper.getMainLooper()).idle()
        val dump = dump()
        // Returns the dump that matched, so callers assert against the same snapshot that
        // satisfied the wait.
        if (dump.contains(text)) return dump
        Thread.sleep(pauseMs)
    }
    // After 400 tries at the default 50 ms, about 20 seconds, the test fails and shows the final
    // dump.
    error("the screen never showed $text:\n" + dump())
}

/** The route pattern that the navigation host shows. */
fun ComposeView.route(): Any? {
    shadowOf(Looper.getMainLooper()).idle()
    fun find(n: ComposeNode): ComposeNode? = if (n.kind == "Route") n else n.children.firstNotNullOfOrNull { find(it) }
    return find(tree)?.value
}
