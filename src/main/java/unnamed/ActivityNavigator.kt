/*
 * Navigator registered under the name "activity" that finds its hosting Activity by unwrapping
 * ContextWrapper base contexts from the given context. Popping the back stack finishes that
 * Activity, and c rejects each destination it gets with an IllegalStateException.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

@Navigator.Name("activity")
class ActivityNavigator(
    context: Context,
) : Navigator<ActivityDestination>() {
    // Walks up the wrapped contexts until the hosting Activity is found
    val activity: Activity? =
        generateSequence(context) { (it as? ContextWrapper)?.baseContext }
            .firstOrNull { it is Activity } as Activity?

    @Override
    override fun createDestination(): ActivityDestination = ActivityDestination(this)

    @Override
    override fun c(destination: ActivityDestination): NavDestination? {
        val error = "Destination ${destination.b.a} does not have an Intent set."
        throw IllegalStateException(error.toString())
    }

    @Override
    override fun popBackStack(): Boolean {
        // Finishing only happens when the context chain held an Activity; otherwise popBackStack
        // reports false.
        activity?.let {
            it.finish()
            return true
        } ?: return false
    }
}
