/*
 * Coroutine body that loads the kit list from KitRepository and writes it to the kits state flow,
 * so collectors see the new list as soon as loadKits returns.
 */
package unnamed

import com.belnonia.megadrum.features.kits.KitRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class KitsListLoader(
    val variant: Int,
    val kits: MutableStateFlow<List<*>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed load leaves an empty list.
        kits.value = runCatching { KitRepository.loadKits() }.getOrDefault(emptyList())
    }
}
