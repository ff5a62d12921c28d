/*
 * Two observable switches, dynamic colour and consent privacy options, both false until something
 * assigns them.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Whether the dynamic-colour theme is on (the theme picker's second state); off until a chooser sets it. */
object DynamicColorStore {
    @JvmField
    val dynamicColor = MutableStateFlow(false)
}

/** Whether the consent form's privacy options apply to this user (the about section's privacy row). */
object ConsentStore {
    @JvmField
    val consent = MutableStateFlow(false)
}
