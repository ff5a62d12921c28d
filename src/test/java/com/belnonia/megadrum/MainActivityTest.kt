package com.belnonia.megadrum

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import unnamed.ComposeNode
import unnamed.ComposeView
import unnamed.MainContent

@RunWith(AppRunner::class)
class MainActivityTest {
    private fun root(activity: MainActivity) =
        activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView

    private fun route(activity: MainActivity): Any? {
        shadowOf(Looper.getMainLooper()).idle()
        fun find(n: ComposeNode): ComposeNode? = if (n.kind == "Route") n else n.children.firstNotNullOfOrNull { find(it) }
        return find(root(activity).tree)?.value
    }

    @Test
    fun launcherComposesTheStartRoute() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("play", route(activity))
        assertEquals(MainContent.START_ROUTE, MainContent.ROUTES.first())
    }

    @Test
    fun deepLinksOpenTheirPreviewRoutesAndBackReturns() {
        val launch = Intent(Intent.ACTION_MAIN).putExtra("type", "nova_licao").putExtra("lessonId", "l 7")
        val controller = Robolectric.buildActivity(MainActivity::class.java, launch).setup()
        val activity = controller.get()
        assertEquals("preaccess_lesson/{id}", route(activity))

        controller.newIntent(Intent().putExtra("type", "new-loop").putExtra("loopId", "x1"))
        assertEquals("preaccess_loop/{id}", route(activity))

        activity.onBackPressed()
        assertEquals("preaccess_lesson/{id}", route(activity))
        activity.onBackPressed()
        assertEquals("play", route(activity))
    }
}
