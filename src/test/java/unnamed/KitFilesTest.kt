/*
 * Tests KitFiles against the stub catalog. createKitFlow downloads a served kit's background and
 * piece files and reports progress. isKitUpToDate then decides whether the local copies still
 * match. It checks each file's content and also the source URL recorded beside it through
 * sourceUrlFile.
 */
package unnamed

import com.belnonia.megadrum.features.kits.KitRepository
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.stubs.CatalogServerRule
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

@RunWith(AppRunner::class)
class KitFilesTest {
    @get:Rule val catalog = CatalogServerRule()
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aKitsFilesAreDownloadedAndThenUpToDate() = runBlocking {
        val kit = KitRepository.findKit("electro")!!
        val pieces = KitRepository.loadPieces("electro")
        // Before anything is downloaded, the kit does not count as up to date.
        assertFalse(KitFiles.isKitUpToDate(app, kit, pieces))
        // background.png, then each piece's WAV and PNG
        assertEquals(KitProgress(7, 7), KitFiles.createKitFlow(app, kit, pieces).toList().last())
        assertTrue(KitFiles.isKitUpToDate(app, kit, pieces))
        // The downloaded snare must match the stub's v1 file byte for byte.
        assertArrayEquals(
            File("stubs/catalog/files/kits/electro/v1/snare.wav").readBytes(),
            File(KitFiles.kitDirectory(app, "electro"), "snare.wav").readBytes(),
        )
    }

    @Test
    fun aFileFetchedFromAnotherUrlIsStale() = runBlocking {
        val kit = KitRepository.findKit("jazz")!!
        val pieces = KitRepository.loadPieces("jazz")
        KitFiles.createKitFlow(app, kit, pieces).toList()
        val snare = File(KitFiles.kitDirectory(app, "jazz"), "snare.wav")
        // Changing only the recorded source URL, while the file itself stays the same, is enough
        // to make the kit stale.
        KitFiles.sourceUrlFile(snare).writeText("${catalog.server.url}/files/kits/rock/snare.wav")
        assertFalse(KitFiles.isKitUpToDate(app, kit, pieces))
    }
}
