/*
 * One process-wide mutable flag, false until some code sets it.
 */
package com.belnonia.megadrum.config

/** App-wide switches. With adsDisabled the kit center loads no rewarded ad and hides its ad switch. */
object AppFlags {
    var adsDisabled: Boolean = false
}
