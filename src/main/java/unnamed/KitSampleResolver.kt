/*
 * Lists a kit's directory for WAV files, sorts them into engine order, and pairs each file with a
 * gain and a pan.
 */
package unnamed

import android.content.Context
import java.io.File

/**
 * The WAV files of a downloaded or bundled kit in engine order: the pads of DrumPadLayout.padOrder
 * first, in that order, then any other piece by name; gain and pan of each piece from KitMixStore.
 * The catalog holds no bass-boosted files, so boostBass picks the same files.
 */
object KitSampleResolver {
    @JvmStatic
    fun resolve(context: Context, kit: KitDescriptor, boostBass: Boolean): KitSamples {
        // listFiles gives null for a missing directory, and orEmpty turns that into no files.
        val wavs = KitFiles.kitDirectory(context, kit.id).listFiles { f -> f.extension == "wav" }.orEmpty()
        val order = DrumPadLayout.padOrder
        // A name found in padOrder sorts by its index, and any other name gets Int.MAX_VALUE and
        // then sorts by name. With padOrder kick, snare, the files tom.wav, snare.wav and kick.wav
        // sort as kick, snare, tom.
        val files = wavs.sortedWith(compareBy<File>({ order.indexOf(it.nameWithoutExtension).let { i -> if (i < 0) Int.MAX_VALUE else i } }, { it.name }))
        val mix = KitMixStore.mixes[kit.id]
        // Without a mix for the kit, both lists stay empty. With a mix, a piece missing from it
        // gets gain 1 and pan 0.
        val gains = if (mix == null) emptyList() else files.map { mix[it.nameWithoutExtension]?.volume ?: 1f }
        val pans = if (mix == null) emptyList() else files.map { mix[it.nameWithoutExtension]?.pan ?: 0f }
        return KitSamples(files.map { it.absolutePath }, gains, pans)
    }
}
