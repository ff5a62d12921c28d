/*
 * Imports a drum kit file that the user picks, copies it into app storage, installs it through
 * DrumKitStorage and, for realdrum kits, rewrites the result into the megadrum layout. The button
 * set up in onCreate starts the system picker with request code 10, and onActivityResult handles
 * the answer. That handler checks the extension, saves and installs the archive, and then either
 * finishes the activity or calls convertRealDrumkit. The conversion renames sounds and images to
 * megadrum names and fills any gaps from bundled assets through copyAssetToKitFolder. It also
 * writes kit.json from the name found in kit.xml.
 */
package com.belnonia.megadrum.activities

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import core.app.ui.base.AdBaseActivity
import core.app.util.storage.DrumKitStorage
import com.belnonia.megadrum.R
import fr.arnaudguyon.xmltojson.XmlToJson
import org.json.JSONObject
import java.io.File
import java.io.FileFilter
import java.io.IOException

/**
 * The screen layout and the banner text come from this class's overrides of AdBaseActivity.
 */
class ImportDrumkitActivity : AdBaseActivity() {

    companion object {
        const val initialValue = 0
    }
    override fun layoutRes(): Int {
        return R.layout.activity_import_drumkit
    }

    /**
     * Only a lowercase "mp3" suffix after the last dot matches, so "a.MP3" is rejected, and a name
     * with no dot yields "" and is rejected.
     */
    object Mp3FileFilter : FileFilter {
        override fun accept(file: File): Boolean {
            return file.name.substringAfterLast('.', "") == "mp3"
        }
    }

    // Copies a default kit asset with the given extension into the kit folder
    @Throws(IOException::class)
    fun copyAssetToKitFolder(megadrumDest: File, assetFilenameBase: String, extension: String) {
        // Takes the path element before the last one, which is the kit folder, so
        // ".../drumkits_user/rock/megadrumkit" gives "rock".
        val folderName = megadrumDest.path.split("/")[megadrumDest.path.split("/").size - 2]
        // Only the part before the first dot is kept, so "close_hh.mp3" with "wav" becomes
        // "close_hh.wav", and "background" with "png" becomes "background.png".
        val filename = "${assetFilenameBase.split(".")[0]}.$extension"
        val inputStream = assets.open("drum_kits/1/${filename}")
        DrumKitStorage.saveToInternalStorage(
            inputStream.readBytes(),
            "drumkits_user",
            "${folderName}/megadrumkit/${filename}",
            false,
            this
        )
        inputStream.close()
    }

    // Converts an extracted realdrum kit into the megadrum file layout
    fun convertRealDrumkit(megadrumFilePath: String) {
        val directory = File("${megadrumFilePath}/realdrumkit/")
        // A kit imported again under the same name replaces the one converted before; else the
        // rename below fails and the new files stay unconverted.
        if (directory.exists()) File("${megadrumFilePath}/megadrumkit/").deleteRecursively()
        directory.renameTo(File("${megadrumFilePath}/megadrumkit/"))

        val megadrumDest = File("${megadrumFilePath}/megadrumkit/")

        // Maps realdrum sound names to megadrum names, for example crashm to splash and kick to
        // kick_l. A sound the kit lacks is filled with the bundled wav of the target name instead.
        listOf<Pair<String, String>>(
                Pair("closehh.mp3", "close_hh.mp3"),
                Pair("crashl.mp3", "crash_l.mp3"),
                Pair("crashr.mp3", "crash_r.mp3"),
                Pair("crashm.mp3", "splash.mp3"),
                Pair("floor.mp3", "floor.mp3"),
                Pair("openhh.mp3", "open_hh.mp3"),
                Pair("ride.mp3", "ride.mp3"),
                Pair("snare.mp3", "snare.mp3"),
                Pair("tom1.mp3", "tom_1.mp3"),
                Pair("tom2.mp3", "tom_2.mp3"),
                Pair("tom3.mp3", "tom_3.mp3"),
                Pair("kick.mp3", "kick_l.mp3"),
        ).forEach {
            val soundFile = File("${megadrumDest.path}/${it.first}")
            if (soundFile.exists()) {
                soundFile.renameTo(File("${megadrumDest.path}/${it.second}"))
            } else {
                copyAssetToKitFolder(megadrumDest, it.second, "wav")
            }
        }

        // Both kick pedals share one sample: kick_r is a copy of kick_l, overwriting any kick_r
        // already there, for both the mp3 and the bundled wav.
        val kickL = File("${megadrumDest.path}/kick_l.mp3")
        if (kickL.exists()) kickL.copyTo(File("${megadrumDest.path}/kick_r.mp3"), true)

        val kickLWav = File("${megadrumDest.path}/kick_l.wav")
        if (kickLWav.exists()) kickLWav.copyTo(File("${megadrumDest.path}/kick_r.wav"), true)

        val xmlPath = "${megadrumDest.path}/kit.xml"
        // Starts empty, so when kit.xml is missing or cannot be parsed, the folder-name fallback
        // below still applies.
        var name: JSONObject = JSONObject()
        try {
            val xmlText = File(xmlPath).readText()
            val xmlObj = XmlToJson.Builder(xmlText).build()
            val json2 = xmlObj.toJson() ?: throw NullPointerException()
            try {
                // The name is read from the "kit" element. If that element is absent, the whole
                // parsed document is searched for "name" instead.
                name = json2.getJSONObject("kit")
            } catch (e: Exception) {
                name = json2
                print(e)
            }
        } catch (e: Exception) {
            print(e)
        }
        // A kit without a readable name is named after its folder, so the conversion goes on.
        if (!name.has("name")) name.put("name", megadrumDest.parentFile!!.name)

        val kitName = name.getString("name")

        File("${megadrumDest.path}/kit.json").also {
            // JSONObject.quote escapes the name, so Rock "X" is written as {"name": "Rock \"X\""}.
            it.writeText("{\"name\": ${JSONObject.quote(kitName)}}")
            it.createNewFile()
        }

        // kit.xml is removed only after the name has been read from it.
        File("${megadrumDest.path}/kit.xml").also {
            if (it.exists()) {
                it.delete()
                it.deleteOnExit()
            }
        }


        // Maps realdrum image names to megadrum names, keeping each image's own file format.
        listOf<Pair<String, String>>(
                Pair("fundo", "background"),
                Pair("closehhl", "close_hh_left_handed"),
                Pair("closehhr", "close_hh"),
                Pair("openhhl", "open_hh_left_handed"),
                Pair("openhhr", "open_hh"),
                Pair("crashl", "crash_l"),
                Pair("crashm", "splash"),
                Pair("crashr", "crash_r"),
                Pair("ride", "ride"),
                Pair("floorl", "floor"),
                Pair("floorr", "floor_left_handed"),
                Pair("kickl", "kick_l"),
                Pair("kickr", "kick_r"),
                Pair("thumbnail", "cover"),
                Pair("tom1", "tom_1"),
                Pair("tom2", "tom_2"),
                Pair("tom3", "tom_3"),
        ).forEach {
            // The order sets the priority: if both fundo.jpg and fundo.gif exist, only the jpg is
            // renamed to background.jpg, and the gif stays under its old name.
            val formats: List<String> = listOf<String>("png", "jpg", "jpeg", "gif")

            val existentFormats = ArrayList<String>()
            formats.forEach { format ->
                val reflectorFile = File("${megadrumDest.path}/${it.first}.$format")
                if (reflectorFile.exists()) {
                    existentFormats.add(format)
                }
            }

            if (existentFormats.isNotEmpty()) {
                val format = existentFormats.first()
                val imageFile = File("${megadrumDest.path}/${it.first}.$format")
                imageFile.renameTo(File("${megadrumDest.path}/${it.second}.$format"))
            } else {
                // With no image in any listed format, the bundled png of the target name is copied
                // in.
                copyAssetToKitFolder(megadrumDest, it.second, "png")
            }

        }

        // Reflector overlays have no megadrum counterpart, so any that exist are deleted.
        listOf<String>(
                "closehhl_reflector.png",
                "closehhl_reflector.png",
                "closehhr_reflector.png",
                "crashl_reflector.png",
                "crashm_reflector.png",
                "crashr_reflector.png",
                "openhhl_reflector.png",
                "openhhr_reflector.png",
                "ride_reflector.png",
        ).forEach {
            File("${megadrumDest.path}/${it}").also { file ->
                if (file.exists()) {
                    file.delete()
                    file.deleteOnExit()
                }
            }
        }


        megadrumDest.listFiles(Mp3FileFilter)?.map {
            it.name.substringBeforeLast(".")
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Code 10 is the one used by the picker started from onCreate.
            10 -> if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val realContentUri = data.data
                    val systemFilePath = DrumKitStorage.getPathFromUri(this, realContentUri)

                    val systemFile = File(systemFilePath)

                    try {
                        // The extension comes from the URI's last segment, so
                        // "primary:Download/rock.realdrum" gives "rock.realdrum" and then
                        // "realdrum".
                        val fileName = realContentUri?.lastPathSegment?.split("/")?.last()
                        val extension = fileName?.split(".")?.last()

                        if (extension != "megadrum" && extension != "realdrum") {

                            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
                            builder.setMessage(getString(R.string.select_a_file_with_extension_megadrum_or_realdrum))
                            // The dialog cannot be cancelled, so the only way out is its button,
                            // which also closes this activity.
                            builder.setCancelable(false)
                            builder.setPositiveButton(getString(R.string.ok), DialogInterface.OnClickListener { dialog, which ->
                                dialog.dismiss()
                                finish()
                            })
                            val alertDialog: AlertDialog = builder.create()
                            alertDialog.setTitle(getString(R.string.invalid_drumkit))
                            alertDialog.show()
                            return
                        }


                        val toInternalFile = DrumKitStorage.saveToInternalStorage(systemFile.readBytes(), "drumkits_user", fileName, true, this)

                        // Splits the saved file's absolute path into its folder, with a trailing
                        // slash, and its name. For example, ".../drumkits_user/rock.realdrum"
                        // gives ".../drumkits_user/" and "rock.realdrum".
                        val split2: List<String> = toInternalFile.absolutePath.split("/")
                        val folderName = split2.subList(0, split2.size - 1).joinToString(separator = "/") + "/"

                        val installer = DrumKitStorage()

                        installer.install(folderName, split2[split2.size - 1], extension)
                        // Once install has run, the copied archive in internal storage is no
                        // longer needed and is removed.
                        toInternalFile.deleteOnExit()
                        toInternalFile.delete()

                        // Realdrum kits are converted in place, in the folder the kit was unpacked
                        // to. The activity is only finished for megadrum kits.
                        if (extension == "realdrum") {
                            // Drops the extension, so "rock.realdrum" leads to
                            // ".../drumkits_user/rock", and the conversion reads from its
                            // realdrumkit subfolder.
                            convertRealDrumkit(megadrumFilePath = folderName + split2.last().substringBeforeLast('.'))
                        } else {
                            finish()
                        }
                    } catch (e: Exception) {
                        // Import failures are ignored
                    }
                } else finish()
            } else finish()
            else -> finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val btnSelectDrumKitFile = findViewById<Button>(R.id.btnSelectDrumKitFile)

        btnSelectDrumKitFile.setOnClickListener {
            // The picker opens only on API 23 or later with read permission already granted. Older
            // devices always take the permission request branch.
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    && (this@ImportDrumkitActivity.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                // The MIME filter is left open because the kit extensions are checked only after
                // the pick, in onActivityResult.
                intent.type = "*/*"
                startActivityForResult(intent, 10)
            } else {
                try {
                    // Code 123 tags this permission request; the picker itself is not started in
                    // this branch.
                    ActivityCompat.requestPermissions(this@ImportDrumkitActivity, arrayOf<String>(android.Manifest.permission.READ_EXTERNAL_STORAGE), 123)
                } catch (e: Exception) {
                    e.printStackTrace()
                    throw e
                }
            }
        }
    }

    override fun adBannerTextRes(): Int = R.string.admob_banner_test
}
