/*
 * Contract for code that reacts when a kit changes on disk.
 */
package listeners

/** Told when the kit being edited has changed on disk. */
interface KitListener {
    fun onKitUpdated(kitEvent: KitEvent)
}
