/*
 * Keeps the premium flag as a flow that starts false; setPro sets the flow and then stores the
 * same value with apply(), which writes asynchronously.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user is premium. Billing sets it; `megadrum_premium/is_premium` keeps the last
 * answer so that the start can show it before billing answers again.
 */
object PremiumState {
    @JvmField
    val isPremium = MutableStateFlow(false)

    @JvmStatic
    fun setPro(context: Context, value: Boolean) {
        isPremium.value = value
        context.getSharedPreferences("megadrum_premium", Context.MODE_PRIVATE).edit()
            .putBoolean("is_premium", value).apply()
    }
}
