package androidx.lifecycle

import android.app.Activity

/** The app's resume action of the songs screen (an app class despite its package): immersive full screen. */
class i0_2(private val id: Int, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.window.decorView.systemUiVisibility = 5894
    }
}
