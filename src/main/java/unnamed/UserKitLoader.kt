package unnamed

import android.content.Context
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit

/** The samples of a user kit: its pads' local files in pad order. */
object UserKitLoader {
    @JvmStatic
    fun load(userKit: UserKit, context: Context): KitSamples =
        KitSamples(userKit.pads.mapNotNull { (it as? AssetRef.Local)?.path }, emptyList(), emptyList())
}
