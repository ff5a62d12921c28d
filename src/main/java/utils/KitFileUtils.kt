package utils

import android.content.Context
import com.belnonia.megadrum.R
import models.Kit
import java.io.File

/** The image extensions a kit's files may have, in the order they are looked for. */
val IMAGE_EXTENSIONS = listOf("png", "jpg", "jpeg", "gif")

/** The sound extensions a pad's file may have: a new sound replaces the pad's file of each. */
val SOUND_EXTENSIONS = listOf("wav", "mp3", "ogg")

/**
 * The path, relative to this folder, of the image [base].<extension> that exists (png, jpg, jpeg
 * or gif, in that order), or null when there is none.
 */
fun File.findSibling(base: String): String? =
    IMAGE_EXTENSIONS.map { "$base.$it" }.firstOrNull { File(this, it).isFile }

/** True when the online kit [kit] has been downloaded: its folder under kits_online holds files. */
fun isKitDownloaded(kit: Kit, context: Context): Boolean =
    File(context.filesDir, "kits_online/${kit.path}/${context.getString(R.string.kit_subfolder)}")
        .listFiles()?.isNotEmpty() == true
