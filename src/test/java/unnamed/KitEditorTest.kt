/*
 * Tests the kit editor both through its screens and by calling its pieces directly. One test
 * drives the real screens with taps, drags and a stubbed document picker, then checks the saved
 * pad geometry and where the play screen draws the pads. The other tests call KitEditorViewModel
 * and TaskSuspendLambda directly, covering choke links, pad order, save timestamps, cover cleanup
 * and WAV import. tap idles the main looper so each step settles before the next, and wav builds
 * the PCM input that the import test decodes.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.belnonia.megadrum.MainActivity
import com.belnonia.megadrum.composeRoot
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit
import com.belnonia.megadrum.features.create.UserPad
import com.belnonia.megadrum.host.AppRunner
import com.belnonia.megadrum.host.MediaTracks
import com.belnonia.megadrum.stubs.CatalogServerRule
import com.belnonia.megadrum.waitFor
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppRunner::class)
class KitEditorTest {
    @get:Rule
    val catalog = CatalogServerRule()

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity
    private lateinit var view: ComposeView

    private fun tap(text: String) {
        // The tapped text doubles as the failure message when nothing matched.
        assertTrue(text, view.tap(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Answers the document picker with the file, as the start command's pick step does. */
    private fun pick(file: File) {
        val data = Intent().setData(Uri.fromFile(file.absoluteFile))
        // The URI is given to MediaTracks before the result is delivered, so the import can read
        // the file as soon as it receives the URI.
        MediaTracks.addWav(activity, data.data!!, file)
        // Answers the last activity that was started for a result, which is the picker that Import
        // sound opened.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, data)
    }

    /** A 16-bit PCM WAV file of the interleaved samples. */
    private fun wav(name: String, channels: Int, rate: Int, samples: ShortArray): File {
        // The buffer holds a 44-byte header plus two bytes per sample, so six samples make a
        // 56-byte file.
        val data = ByteBuffer.allocate(44 + samples.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The header writes the RIFF size 36 + data bytes and a 16-byte fmt chunk with format 1,
        // then the channel count and the rate. It then writes a byte rate of rate × channels × 2
        // and a block align of channels × 2, so stereo at 22050 gives 88200 and 4.
        data.put("RIFF".toByteArray()).putInt(36 + samples.size * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(channels.toShort()).putInt(rate).putInt(rate * channels * 2).putShort((channels * 2).toShort())
            .putShort(16).put("data".toByteArray()).putInt(samples.size * 2)
        samples.forEach { data.putShort(it) }
        return File(app.cacheDir, name).apply { writeBytes(data.array()) }
    }

    @Test
    fun padsPlacedAndSizedOnTheCanvasAreSavedAndPlayedWhereTheyWerePut() {
        MediaTracks.registerDecoder()
        // The kits screen keeps its tab across visits, so it is put back on the first tab before
        // the activity starts.
        KitsScreenState.selectedTab = 0
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        view = activity.composeRoot()
        view.waitFor("[Settings]")
        tap("\uD83E\uDD41")
        view.waitFor("My kits")
        tap("My kits")
        tap("Create kit")
        for (sound in listOf("snare", "kick_r")) {
            tap("Add pad")
            tap("Pad settings")
            tap("Import sound")
            pick(File("stubs/catalog/files/kits/jazz/$sound.wav"))
            // A pad label showing a snd_ name means the import finished, so the next pad can be
            // added.
            view.waitFor(": snd_")
            Thread.sleep(50)
        }
        // Both pads start at the canvas's centre (320 x 470): the second, on top, is dragged away;
        // the first, tapped, is widened by its handle (its right fifth).
        view.waitFor("Pad 2: snd_")
        // The drag moves the top pad's centre from 160,235 by −100,−120, to 60,115.
        assertTrue(view.drag("@140,215", "-100,-120"))
        shadowOf(Looper.getMainLooper()).idle()
        tap("@140,215")
        // With the first pad 57.6 wide around x 160, its right fifth spans roughly 177 to 189, so
        // a drag at x 183 grabs the handle.
        assertTrue(view.drag("@183,235", "40,0"))
        shadowOf(Looper.getMainLooper()).idle()
        tap("Save")
        view.waitFor("Card \"My kit\"")

        // The pads keep their creation order, so the widened first pad comes before the moved
        // second one.
        val (widened, moved) = UserKitStore.kits.value.single().pads
        // Positions are centre percentages of the 320 × 470 canvas. The widened pad stays at 50%,
        // and its width is 57.6 + 40 = 97.6 px, which is 30.5% of 320.
        assertEquals(listOf(50f, 50f, 30.5f), listOf(widened.xPercent, widened.yPercent, widened.widthPercent))
        // The moved pad is at 60/320 = 18.75% and 115/470 ≈ 24.468%, and its width stays 18%.
        assertEquals(listOf(18.75f, 24.468084f, 18f), listOf(moved.xPercent, moved.yPercent, moved.widthPercent))
        tap("My kit")
        val play = view.waitFor("Pad \"snd_")
        // The play screen gives each pad's corner as its centre minus half its width on both axes,
        // rounded. For example, 160 − 48.8 and 235 − 48.8 give 111,186 with width 98, and 60 −
        // 28.8 and 115 − 28.8 give 31,86 with width 58.
        assertTrue(play, play.contains(Regex("Pad \"snd_[^\"]+\" @111,186 width 98[^\n]*\n *Pad \"snd_[^\"]+\" @31,86 width 58")))
    }

    @Test
    fun deletingAPadUnlinksItFromThePadsThatChokedItAndBringingToFrontMovesItLast() {
        val vm = KitEditorViewModel(app)
        vm.open(KitEditorState.initial)
        // Each add selects the new pad, so selectedPadId read right after an add names that pad.
        val add = TaskRunnable(0, vm, KitEditorViewModel::class.java, "addPad", "addPad()V", 0, 7)
        add.invoke()
        val first = vm.selectedPadId.value!!
        add.invoke()
        val second = vm.selectedPadId.value!!
        val choke = CaseDispatcher(1, vm, KitEditorViewModel::class.java, "toggleChoke", "toggleChoke(Ljava/lang/String;)V", 0, 4)
        // Choke toggles act on the selected pad, which is second here.
        choke.invoke(first)
        choke.invoke(second) // not itself
        assertEquals(listOf(first), vm.kit.value!!.pads.single { it.id == second }.chokes)

        CaseDispatcher(1, vm, KitEditorViewModel::class.java, "selectPad", "selectPad(Ljava/lang/String;)V", 0, 3).invoke(first)
        // This moves the selected first pad to the end of the list, which is what the next check
        // expects.
        TaskRunnable(0, vm, KitEditorViewModel::class.java, "movePadToEnd", "movePadToEnd()V", 0, 8).invoke()
        assertEquals(listOf(second, first), vm.kit.value!!.pads.map { it.id })
        // Deleting the selected pad also drops it from the other pad's chokes and clears the
        // selection, as the checks below show.
        TaskRunnable(0, vm, KitEditorViewModel::class.java, "deletePad", "deletePad()V", 0, 9).invoke()
        assertEquals(listOf(second), vm.kit.value!!.pads.map { it.id })
        assertEquals(emptyList<String>(), vm.kit.value!!.pads.single().chokes)
        assertEquals(null, vm.selectedPadId.value)
    }

    @Test
    fun aSavedKitLoadsBackAsSavedKeepingItsCreationTime() {
        val pad = UserPad("p1", AssetRef.Url("https://x/pad.png"), AssetRef.Local("/k/snd_1.wav"), 10f, 20f, 30f, chokes = listOf("p2"))
        val kit = UserKit("k1", "Mine", null as AssetRef.Url?, listOf(pad, UserPad("p2", null, null, 50f, 50f, 18f)))

        // The cast shows that this call returns the stored UserKit. On a first save createdAt is
        // set and updatedAt equals it.
        val saved = TaskSuspendLambda(app, kit, null, null, 4).invoke(null, null) as UserKit
        assertTrue(saved.createdAt > 0 && saved.updatedAt == saved.createdAt)
        assertEquals(saved, UserKitStore.find(app, "k1"))

        // The pause makes the second save's time strictly later than the first.
        Thread.sleep(5)
        // A renamed copy is saved again. The store must keep the first createdAt and move
        // updatedAt forward.
        val again = TaskSuspendLambda(app, UserKit.copy(saved, "Renamed", null, null, null, 0L, 0L, 509), null, null, 4).invoke(null, null) as UserKit
        val loaded = UserKitStore.find(app, "k1")!!
        assertEquals(again, loaded)
        assertEquals("Renamed", loaded.name)
        assertEquals(saved.createdAt, loaded.createdAt)
        assertTrue(loaded.updatedAt > saved.updatedAt)
    }

    @Test
    fun savingWithANewCoverRemovesTheOldCoversAndKeepsTheSounds() {
        val kit = UserKit("k2", "Covers", null as AssetRef.Url?)
        val bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888)
        // The two cover saves must give different paths, since the old one is deleted below while
        // the new one stays.
        val old = TaskSuspendLambda(app, kit, bitmap, null, 3).invoke(null, null) as AssetRef.Local
        val new = TaskSuspendLambda(app, kit, bitmap, null, 3).invoke(null, null) as AssetRef.Local
        // A sound file in the kit directory, which saving with a new cover must leave alone.
        val sound = File(CacheDirs.kitDir(app, "k2"), "snd_1.wav").apply { writeText("x") }

        val saved = TaskSuspendLambda(app, kit, new, null, 4).invoke(null, null) as UserKit
        assertEquals(new, saved.cover)
        assertFalse(File(old.path).exists())
        assertTrue(File(new.path).exists())
        assertTrue(sound.exists())
    }

    @Test
    fun anImportedStereoFileBecomesAMonoWavOfTheChannelsAverage() {
        MediaTracks.registerDecoder()
        // Three stereo frames: (1000, 3000), (−3, 0) and (32767, 32767).
        val stereo = wav("in.wav", 2, 22050, shortArrayOf(1000, 3000, -3, 0, 32767, 32767))
        val uri = Uri.fromFile(stereo)
        MediaTracks.addWav(app, uri, stereo)

        val out = TaskSuspendLambda(app, uri, "k3", null, 8).invoke(null, null) as AssetRef.Local
        val bytes = ByteBuffer.wrap(File(out.path).readBytes()).order(ByteOrder.LITTLE_ENDIAN)
        assertTrue(File(out.path).name.startsWith("snd_"))
        // Offset 22 is the channel count, 24 the sample rate and 40 the data size. The output is
        // mono at the same 22050 rate, with 3 samples of 2 bytes each.
        assertEquals(1, bytes.getShort(22).toInt())
        assertEquals(22050, bytes.getInt(24))
        assertEquals(6, bytes.getInt(40))
        // Each frame's two channels are averaged. (1000 + 3000)/2 = 2000, (−3 + 0)/2 = −1
        // truncated toward zero, and 32767 stays 32767 with no overflow.
        assertEquals(listOf(2000, -1, 32767), (0 until 3).map { bytes.getShort(44 + it * 2).toInt() })
    }
}
