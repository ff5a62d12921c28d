/*
 * Checks KitRepository against the catalog server that CatalogServerRule starts for each test. The
 * bundled studio kit is merged into the served list, and a served row with the same id is replaced
 * by it. Later calls are expected to fall back on what earlier calls cached once the server is
 * stopped, and on the bundled kit alone when there is no cache either.
 */
package com.belnonia.megadrum.features.kits

import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppRunner::class)
class KitRepositoryTest {
    @get:Rule val catalog = CatalogServerRule()

    @Test
    fun listsTheServedKitsMergedWithTheBundledKit() = runBlocking {
        val kits = KitRepository.loadKits()
        // The bundled kit comes first, followed by the served kits in the server's order.
        assertEquals(listOf("studio", "rock", "jazz", "street", "electro"), kits.map { it.id })
        // The bundled studio kit stands in for the served row of the same id.
        assertTrue(kits[0].coverUrl!!.startsWith("file:"))
        assertTrue(kits[1].isPremium)
        assertEquals("lesson-basics-1", kits[2].unlockLessonId)
        assertTrue(kits[3].needUserTask)
        // Bundled pieces point at local files, and served pieces at server URLs.
        assertTrue(KitRepository.loadPieces("studio").all { it.soundUrl.startsWith("file:") })
        val rock = KitRepository.loadPieces("rock")
        assertEquals(listOf("kick_r", "snare", "close_hh"), rock.map { it.name })
        assertEquals("${catalog.server.url}/files/kits/rock/snare.wav", rock[1].soundUrl)
    }

    @Test
    fun withTheServerStoppedTheKitsComeFromTheCache() = runBlocking {
        // These first calls, made while the server is up, are what fills the cache that the calls
        // below read.
        KitRepository.loadKits()
        KitRepository.loadPieces("rock")
        catalog.server.stop()
        assertEquals(5, KitRepository.loadKits().size)
        assertEquals(3, KitRepository.loadPieces("rock").size)
    }

    @Test
    fun withNoServerAndNoCacheOnlyTheBundledKitIsListed() = runBlocking {
        catalog.server.stop()
        assertEquals(listOf("studio"), KitRepository.loadKits().map { it.id })
        // A kit with neither a server nor a cache yields an empty list rather than an error.
        assertEquals(emptyList<Any>(), KitRepository.loadPieces("rock"))
    }
}
