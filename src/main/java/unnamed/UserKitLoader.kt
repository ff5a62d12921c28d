/*
 * Builds KitSamples from a user kit. It keeps only pads whose sound is a local file and maps them
 * into three parallel lists, so index i in each list refers to the same pad.
 */
package unnamed

import android.content.Context
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit

/** The samples of a user kit: its pads' local sound files in pad order, with their volume and pan. */
object UserKitLoader {
    @JvmStatic
    fun load(userKit: UserKit, context: Context): KitSamples {
        // Pads with any other AssetRef are dropped, so sample indices can differ from pad indices.
        val pads = userKit.pads.filter { it.sound is AssetRef.Local }
        return KitSamples(pads.map { (it.sound as AssetRef.Local).path }, pads.map { it.volume }, pads.map { it.pan })
    }
}
