/*
 * Feeds archives to the import screen and checks what lands in drumkits_user. zip builds an
 * archive in the cache dir from path-to-bytes entries. import grants storage, opens the screen,
 * taps select, answers the content picker with the file's URI and drains the main looper so the
 * import is done before the checks. The extension decides the path: .megadrum is unpacked as is,
 * .realdrum is converted into a megadrum kit, and other extensions are refused with a dialog. The
 * kit folder takes the archive's base name.
 */
package com.belnonia.megadrum.activities

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import com.belnonia.megadrum.R
import com.belnonia.megadrum.host.AppRunner
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@RunWith(AppRunner::class)
class ImportDrumkitActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Entries are written in map order. Reusing a name overwrites the earlier archive in the cache
     * dir.
     */
    private fun zip(name: String, entries: Map<String, ByteArray>): File =
        File(app.cacheDir, name).also { f ->
            ZipOutputStream(f.outputStream()).use { z ->
                entries.forEach { (path, bytes) -> z.putNextEntry(ZipEntry(path)); z.write(bytes); z.closeEntry() }
            }
        }

    /** Opens the screen, taps the button (after the user allowed storage) and picks [file]. */
    private fun import(file: File): Activity {
        // The permission is granted first, so the button goes straight to the picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val activity = Robolectric.buildActivity(ImportDrumkitActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.btnSelectDrumKitFile)!!.performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * A getter, so getDir is called on every use and the directory always exists.
     */
    private val userKits get() = app.getDir("drumkits_user", Context.MODE_PRIVATE)

    @Test
    fun refusesAFileOfAnotherExtension() {
        // The contents are a valid kit; only the .zip extension is wrong.
        val activity = import(zip("rock.zip", mapOf("megadrumkit/kit.json" to "{}".toByteArray())))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.invalid_drumkit), shadowOf(dialog).title)
        // A refused file leaves nothing in the user kits.
        assertTrue(userKits.list()!!.isEmpty())
        // Confirming the dialog closes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun installsAMegadrumKit() {
        val activity = import(zip("rock.megadrum", mapOf("megadrumkit/kit.json" to """{"name": "Rock"}""".toByteArray())))
        // rock.megadrum unpacks to rock/megadrumkit with its kit.json unchanged.
        assertEquals("Rock", JSONObject(File(userKits, "rock/megadrumkit/kit.json").readText()).getString("name"))
        // The archive itself is not left in the kits dir.
        assertFalse(File(userKits, "rock.megadrum").exists())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun convertsARealdrumKit() {
        import(zip("jazz.realdrum", mapOf(
            "realdrumkit/kit.xml" to """<kit><name>Jazz "Club"</name></kit>""".toByteArray(),
            "realdrumkit/closehh.mp3" to byteArrayOf(1, 2, 3),
            "realdrumkit/fundo.jpg" to byteArrayOf(4),
            "realdrumkit/crashl_reflector.png" to byteArrayOf(5),
        )))
        // A .realdrum archive ends up in the same megadrumkit layout as a native kit.
        val kit = File(userKits, "jazz/megadrumkit")
        // The name is read from kit.xml and its quotes survive into the JSON.
        assertEquals("""Jazz "Club"""", JSONObject(File(kit, "kit.json").readText()).getString("name"))
        // kit.xml is not kept once it has been converted.
        assertFalse(File(kit, "kit.xml").exists())
        // The kit's own files under their new names, the defaults for what it lacks.
        assertTrue(File(kit, "close_hh.mp3").readBytes().contentEquals(byteArrayOf(1, 2, 3)))
        // fundo.jpg is renamed to background.jpg.
        assertTrue(File(kit, "background.jpg").exists())
        // Sounds that the archive lacks are filled in with default files.
        assertTrue(File(kit, "kick_l.wav").exists())
        assertTrue(File(kit, "kick_r.wav").exists())
        assertTrue(File(kit, "snare.wav").exists())
        assertTrue(File(kit, "cover.png").exists())
        // A file with no known new name is dropped.
        assertFalse(File(kit, "crashl_reflector.png").exists())
    }

    @Test
    fun aRealdrumKitWithoutANameTakesItsFileNameAndAnImportAgainReplacesIt() {
        import(zip("funk.realdrum", mapOf("realdrumkit/closehh.mp3" to byteArrayOf(1))))
        val kit = File(userKits, "funk/megadrumkit")
        // With no kit.xml, the name falls back to the archive's base name.
        assertEquals("funk", JSONObject(File(kit, "kit.json").readText()).getString("name"))
        assertTrue(File(kit, "cover.png").exists())

        import(zip("funk.realdrum", mapOf(
            "realdrumkit/kit.xml" to "<kit><name>Funk</name></kit>".toByteArray(),
            "realdrumkit/closehh.mp3" to byteArrayOf(2),
        )))
        // The second import of the same file name replaces the kit in place: both the new name and
        // the new sound bytes are there.
        assertEquals("Funk", JSONObject(File(kit, "kit.json").readText()).getString("name"))
        assertTrue(File(kit, "close_hh.mp3").readBytes().contentEquals(byteArrayOf(2)))
    }
}
