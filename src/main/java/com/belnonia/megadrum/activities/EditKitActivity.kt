/*
 * Lets the user edit a drum kit. onCreate sets up the dialog helper, the handedness flag and
 * internalDirectory (filesDir/kits_user); onResume then builds currentKit from intent extras. For
 * a preset, a downloaded online kit or an empty kit, onResume first copies the kit subfolder into
 * a new timestamped user kit and switches currentKit to it. loadKitPads fills the pads from that
 * folder and stores currentKitViewGroup, which leftHandedMode needs. Picker results for request
 * codes 11, 13 and 22 come back through onActivityResult and go to PadMediaDownload or
 * BackgroundImport, and finish(view) saves a shrunken snapshot as cover.png.
 */
package com.belnonia.megadrum.activities

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import ads.AdBannerLoader
import com.belnonia.megadrum.R
import com.belnonia.megadrum.views.Pad
import com.cyvazo.KitTypes
import com.squareup.picasso.Callback
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import dialogs.KitDialogHelper
import editing.BackgroundImport
import editing.KitNameCancelListener
import editing.KitNameClickListener
import editing.PadMediaDownload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.KitEvent
import listeners.KitListener
import models.Kit
import utils.findSibling
import utils.isKitDownloaded
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

/**
 * The View parameters of changeBackground, finish, leftHandedMode and renameKit are never read.
 */
@Suppress("UNUSED_PARAMETER")
class EditKitActivity: AppCompatActivity(), KitListener {

    companion object {
        /**
         * Passed as the third argument of KitNameClickListener in showKitNameDialog.
         */
        const val NONE = 0

        @JvmStatic
        fun scaleBitmapDown(bitmap: Bitmap): Bitmap {

            // Integer division before the cast makes the scale slightly under 0.2 when a side
            // isn't a multiple of 5. For example, width 1083 gives 216/1083 ≈ 0.1994, while width
            // 1080 gives exactly 0.2.
            val ratioX = (bitmap.width / 5).toFloat()
            val ratioY = (bitmap.height / 5).toFloat()
            val middleX = bitmap.width
            val middleY = bitmap.height

            val matrix = Matrix()
            matrix.postScale(ratioX / bitmap.width, ratioY / bitmap.height)

            // The whole source area is passed and the matrix does the shrinking, so the result is
            // about one fifth of each side.
            return Bitmap.createBitmap(bitmap, 0, 0, middleX, middleY, matrix, false)
        }
    }

    /**
     * Set once in onResume from intent extras. After a copy its path is relative to
     * internalDirectory and its type is 2.
     */
    lateinit var currentKit: Kit
    /**
     * The inflated pad layout root, assigned at the end of loadKitPads. leftHandedMode throws if
     * it runs before any load.
     */
    lateinit var currentKitViewGroup: ViewGroup
    lateinit var dialog: KitDialogHelper
    lateinit var internalDirectory: File

    /**
     * Starts from the left_handed_mode preference and is kept equal to it by leftHandedMode.
     * loadKitPads and pad image downloads read it.
     */
    var isLeftHanded: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled pickers and results without an Intent are ignored.
        if (data == null || resultCode != RESULT_OK) return

        when (requestCode) {
            // Pad image pick: skipDownload defaults to true, so a result without that extra
            // downloads nothing.
            11 -> {
                val imageURL = data.getStringExtra("padImageURL")
                val padName = data.getStringExtra("padName")
                val skipDownload: Boolean = data.getBooleanExtra("skipDownload", true)

                if (!skipDownload) {
                    downloadPadMedia(imageURL!!, padName!!, true, isLeftHanded)
                }
            }
            13 -> {
                val padSoundURL = data.getStringExtra("padSoundURL")
                val padName = data.getStringExtra("padName")
                val skipDownload: Boolean = data.getBooleanExtra("skipDownload", true)

                if (!skipDownload) {
                    // Sounds ignore handedness, so false is always passed.
                    downloadPadMedia(padSoundURL!!, padName!!, false, false)
                }
            }
            // Background chosen through changeBackground.
            22 -> {
                val uri: Uri = data.data!!

                // Clears any earlier background in each of these extensions, so only the newly
                // imported file remains under the name background.
                for (ext in arrayOf("png", "jpg", "jpeg", "gif")) {
                    File(internalDirectory, "${currentKit.path}/${getString(R.string.kit_subfolder)}/background.$ext").let {
                        if (it.exists()) {
                            it.delete()
                            it.deleteOnExit()
                        }
                    }
                }

                // For content URIs the extension comes from the MIME type (image/jpeg gives jpg);
                // otherwise it comes from the file path. It may be null.
                val extension: String? = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
                    val mimeType = contentResolver.getType(uri)

                    MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType)
                } else {
                    MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(File(uri.path!!)).toString())
                }

                // lazy(...).value calls the BackgroundImport initializer at once, on this thread,
                // exactly once.
                lazy(BackgroundImport(this, currentKit.path!!, uri, extension)).value
            }
        }
    }

    fun downloadPadMedia(mediaURL: String, padName: String, isImage: Boolean, isLeftHanded: Boolean) {
        // Needs the helper's dialog to be showing with both views; otherwise the !! throws.
        val progressBar = dialog.dialog?.findViewById<ProgressBar>(R.id.padPreviewProgress)!!
        progressBar.visibility = View.VISIBLE
        val imageView = dialog.dialog?.findViewById<ImageView>(R.id.padPreview)!!
        imageView.visibility = View.GONE

        // Returns at once. The hidden preview and the visible progress bar are handed to
        // PadMediaDownload, which runs on an IO coroutine.
        CoroutineScope(Dispatchers.IO).launch(
                block = PadMediaDownload(this, mediaURL, isLeftHanded, padName, isImage, imageView, progressBar))
    }

    fun loadKitPads() {

        val instrument_container = findViewById<RelativeLayout>(R.id.containerCreateEdit)
        instrument_container.removeAllViews()

        // inflate with a root attaches the layout and returns the root, so viewGroup is the
        // container itself and the background below goes on it.
        val viewGroup = layoutInflater.inflate(R.layout.instrument, instrument_container) as ViewGroup

        internalDirectory.findSibling("${currentKit.path}/${getString(R.string.kit_subfolder)}/background")?.let {
            viewGroup.background = Drawable.createFromPath(File(internalDirectory, it).path)
        }

        // The root of the inflated instrument layout, which holds the Pad views.
        val padsViewGroup = viewGroup.getChildAt(0) as ViewGroup

        padsViewGroup.children
                .filterIsInstance<Pad>()
                .forEachIndexed { _, pad ->
                    if ("com.belnonia.megadrum.views.Pad".endsWith(".views.Pad")) {
                        // Pads with leftHanded 2 show only in left-handed mode, pads with 1 only in right-handed mode
                        if (!isLeftHanded && pad.leftHanded == 2 || isLeftHanded && pad.leftHanded == 1) {
                            pad.visibility = View.GONE
                        }

                        // Right-handed pad snare looks for snare, and a leftHanded 2 pad looks for
                        // snare_left_handed. findSibling resolves the extension.
                        val leftHandedSuffix = if (pad.leftHanded == 2) "_left_handed" else ""
                        val resourceFileName = "${pad.padName}$leftHandedSuffix"

                        try {
                            val file = internalDirectory
                                    .findSibling("${currentKit.path}/${getString(R.string.kit_subfolder)}/$resourceFileName")

                            // Missing files show the broken placeholder.
                            if (file == null) { // Resource does not exist
                                pad.setImageResource(R.drawable.broken)
                                pad.scaleType = ImageView.ScaleType.FIT_CENTER
                                return@forEachIndexed
                            }

                            val imageFile = File(internalDirectory, file)

                            // Only load files that decode as drawables
                            val drawable = Drawable.createFromPath(imageFile.path)

                            // A file that doesn't decode leaves the pad's layout image in place.
                            if (drawable != null) {
                                // NO_STORE keeps the bitmap out of Picasso's memory cache, so
                                // reloads after onKitUpdated read the file again.
                                Picasso.get().load(imageFile)
                                        .memoryPolicy(MemoryPolicy.NO_STORE)
                                        .noFade()
                                        .purgeable()
                                        .into(pad, Callback.EmptyCallback())
                            }
                        } catch (e: Exception) {
                            // Any failure while resolving or loading marks just that pad as
                            // broken.
                            e.printStackTrace()
                            pad.setImageResource(R.drawable.broken)
                            pad.scaleType = ImageView.ScaleType.FIT_CENTER
                        }
                    }
                }

        instrument_container.refreshDrawableState()

        currentKitViewGroup = padsViewGroup
    }

    fun showKitNameDialog() {
        val editText = EditText(this)
        // With no name, it suggests user_kit plus the current epoch milliseconds.
        editText.setText(currentKit.name ?: "user_kit_${Date().time}")

        AlertDialog.Builder(this).setTitle(R.string.kit_name)
                .setView(editText)
                .setPositiveButton(R.string.ok, KitNameClickListener(this, editText, NONE))
                .setNegativeButton(R.string.cancel, KitNameCancelListener(0, this))
                .create().show()
    }

    fun changeBackground(view: View) {
        Intent().apply {
            action = Intent.ACTION_GET_CONTENT
            type = "image/*"
        }.also { startActivityForResult(it, 22) }
    }

    fun finish(view: View) {
        try {

            val layout = findViewById<RelativeLayout>(R.id.containerCreateEdit)

            // A zero-sized layout makes createBitmap throw; the catch below still lets the
            // activity finish.
            val bitmap = Bitmap.createBitmap(layout.width, layout.height, Bitmap.Config.ARGB_8888)
            layout.draw(Canvas(bitmap))

            // cover.png goes in the current user kit's subfolder, next to the pad files.
            FileOutputStream(File(internalDirectory, "${currentKit.path}/${getString(R.string.kit_subfolder)}/cover.png"))
                    .also {
                        scaleBitmapDown(bitmap).compress(Bitmap.CompressFormat.PNG, 100, it)
                        it.close()
                    }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Closes the activity whether or not the cover was written.
        finish()
    }

    override fun onKitUpdated(kitEvent: KitEvent) {
        // Any kit change rebuilds every pad from disk.
        loadKitPads()
    }

    override fun onResume() {
        super.onResume()
        // Immersive sticky fullscreen
        window.decorView.systemUiVisibility = 5894

        // Only the first resume reads the extras, so returning from a picker keeps the edited kit.
        if (!::currentKit.isInitialized) {
            val kitPath: String? = intent.getStringExtra("editingKitPath")
            val kitType: String? = intent.getStringExtra("editingKitType")
            val kitName: String? = intent.getStringExtra("editingKitName")
            val kitVersionIndex: String? = intent.getStringExtra("editingKitVersionIndexJson")

            KitTypes.valueOf(kitType.toString()).also {
                currentKit = Kit(kitName, kitPath, it).apply {
                    versionIndexJson = kitVersionIndex
                }
            }
        }

        // A kit without path and name starts from the first preset kit
        val isEmptyKit = currentKit.path == null && currentKit.name == null
        if (isEmptyKit) {
            currentKit.path = "preset_kit_0"
            currentKit.type = 1
        }

        // Kit types: 1 = preset, 2 = user, 3 = online
        if (currentKit.type == 1 ||
                (currentKit.type == 3 && isKitDownloaded(currentKit, this)) || isEmptyKit) {
            // Opened before path is replaced, so it is prefilled from the original kit's name.
            showKitNameDialog()

            // Type 2 can't reach this branch, so the source is kits_preset or kits_online.
            val targetKitType: String = when (currentKit.type) {
                2 -> "kits_user"
                3 -> "kits_online"
                else -> "kits_preset"
            }

            // For example, preset_kit_0 is copied from
            // filesDir/kits_preset/preset_kit_0/<subfolder> to
            // filesDir/kits_user/user_kit_<millis>/<subfolder>.
            getString(R.string.kit_subfolder).also { kitSubfolder ->
                File(filesDir, "$targetKitType/${currentKit.path}/$kitSubfolder").also { currentKitBaseDirectory ->
                    "user_kit_${Date().time}".also {
                        // Create a user directory
                        File(filesDir, "kits_user/$it/$kitSubfolder").also { kitFolder ->
                            kitFolder.mkdirs()

                            // Copy everything from the original to new user directory
                            currentKitBaseDirectory.listFiles()?.forEach { file ->
                                try {
                                    // Only top-level entries are copied. A failure is printed and
                                    // skipped, and a missing source folder just leaves the new
                                    // folder empty.
                                    FileOutputStream(File(kitFolder, file.name)).use { fileOutputStream ->
                                        fileOutputStream.write(file.readBytes())
                                    }
                                } catch (fileNotFound: IOException) {
                                    fileNotFound.printStackTrace()
                                }
                            }
                        }

                        // Set this kit as the currently editing
                        currentKit.path = it
                        // From here on, paths resolve under internalDirectory (kits_user).
                        currentKit.type = 2
                    }
                }
            }

            // Finally load
            loadKitPads()
        } else if (currentKit.type == 2) {
            // User kits are edited in place. An online kit that isn't downloaded loads no pads.
            loadKitPads()
        }

        // The container is shown in every case, even when no pads were loaded.
        findViewById<FrameLayout>(R.id.flCreateEditKitMasterContainer)?.visibility = View.VISIBLE
    }

    fun leftHandedMode(view: View) {
        val prefs = getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE) ?: return
        val leftHandedMode = prefs.getBoolean("left_handed_mode", false)

        // Visibility is set for the mode being switched to. Stored false (right-handed) shows
        // leftHanded 2 pads and hides leftHanded 1 pads, then stores true, matching loadKitPads.
        currentKitViewGroup.children
                .filter { it.javaClass.name.endsWith(".views.Pad") }
                .forEach {
                    val pad = it as Pad

                    if (pad.leftHanded == 2) {
                        pad.visibility = if (!leftHandedMode) View.VISIBLE else View.GONE
                    } else if (pad.leftHanded == 1) {
                        pad.visibility = if (leftHandedMode) View.VISIBLE else View.GONE
                    }
                }

        (!leftHandedMode).also {
            prefs.edit().also { editor ->
                editor.putBoolean("left_handed_mode", it)
                editor.apply()
            }

            // Keeps the field equal to the saved preference for later loads and downloads.
            this.isLeftHanded = it
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Reapplies the onResume flags whenever the window regains focus.
        if (hasFocus) window.decorView.systemUiVisibility = 5894
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        windowManager.apply {
            val displayMetrics = DisplayMetrics()
            defaultDisplay.getMetrics(displayMetrics)
        }

        setContentView(R.layout.activity_edit_kit)
        val progressLayout = findViewById<View>(R.id.progressEditKit) as LinearLayout

        dialog = KitDialogHelper(this)
        // Read here, before onResume, so the first loadKitPads uses the saved handedness.
        isLeftHanded = getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                        .getBoolean("left_handed_mode", false)

        // Base for every kit-relative path in this activity.
        internalDirectory = File("$filesDir/kits_user")

        if (!getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                        .getBoolean("premium_user", false)) {
            // The banner loads only for non-premium users. On the main thread runOnUiThread runs
            // it at once.
            runOnUiThread(AdBannerLoader(R.id.adViewContainerCreateEdit, R.string.admob_banner_edit_kit_activity, this))
        }
    }

    fun renameKit(view: View) {
        // Reopens the same dialog used when a copy is created.
        showKitNameDialog()
    }
}
