/*
 * Lists loops from the catalog server through LoopRepository and checks each LoopInfo as a whole.
 * Image and audio URLs resolve under the server's /files/loops path.
 */
package com.belnonia.megadrum.features.music

import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.LoopInfo

@RunWith(AppRunner::class)
class LoopRepositoryTest {
    @get:Rule val catalog = CatalogServerRule()

    @Test
    fun loopsAreListedWithTheirAudioAndLock() = runBlocking {
        val base = "${catalog.server.url}/files/loops"
        // The first field follows list position (0, 1), and the boolean is true only for the
        // second loop.
        assertEquals(
            listOf(
                LoopInfo(0, "basic-beat", "Basic Beat", "$base/basic_beat.png", "$base/basic_beat.wav", false),
                LoopInfo(1, "funk-groove", "Funk Groove", "$base/funk_groove.png", "$base/funk_groove.wav", true),
            ),
            LoopRepository.fetchLoops(),
        )
    }
}
