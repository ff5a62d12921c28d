/*
 * Runs as a suspend function of a coroutine scope and only calls BundledKits.INSTANCE.listKits(),
 * ignoring its result.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The start's IO work, once the app context is handed out: extracts the bundled kits. */
class StartupTask : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        BundledKits.INSTANCE.listKits()
    }
}
