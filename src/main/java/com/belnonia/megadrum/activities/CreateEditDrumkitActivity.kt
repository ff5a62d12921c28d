/*
 * Lets the user name a drum kit, copies the default kit assets into that kit's folder in
 * app-private storage, and shows its pads over its background for editing. The name dialog opens
 * in onCreate, and its OK handler copies the assets and calls loadDrumkit. Until a name is set,
 * onResume loads nothing; after that it reloads the kit, so a background picked through the image
 * chooser (request 22) shows once the activity resumes. A left-handed flag kept in the activity's
 * preferences decides which pad variants are visible. currentDrumKit is set only by loadDrumkit,
 * so leftHandedMode must not run before a kit has loaded.
 */
package com.belnonia.megadrum.activities

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.forEach
import androidx.core.view.forEachIndexed

import com.belnonia.megadrum.R
import com.belnonia.megadrum.listeners.PadDragListener
import com.belnonia.megadrum.views.Pad
import com.squareup.picasso.Picasso

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Date

class CreateEditDrumkitActivity : AppCompatActivity() {

    /**
     * Mirrors the stored left-handed preference; read in onCreate and flipped by leftHandedMode.
     */
    private var leftHanded = false
    private var drumkitName : String? = null
    /**
     * Holds the ViewGroup of pads from the latest loadDrumkit; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentDrumKit : ViewGroup


    private fun hideSystemUi() {
        val decorView = window.decorView
        // Hides the status and navigation bars. Sticky immersive lets a swipe show them briefly,
        // so this runs again on resume and whenever focus returns.
        decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
    fun changeBackground(view : View){
        val intent = Intent()
        intent.action = Intent.ACTION_GET_CONTENT
        intent.type = "image/*"

        // Request code 22 is the one onActivityResult checks for.
        startActivityForResult(intent, 22)
    }
    fun finish(view : View){
        finish()
    }
    fun leftHandedMode(view : View){

        val prefs = getPreferences(Context.MODE_PRIVATE) ?: return

        // Visibility is set for the mode being switched to, before the flag flips. Stored false:
        // pads with leftHanded 2 are shown and pads with 1 hidden, then true is saved. Pads with
        // any other value keep their visibility.
        leftHanded = prefs.getBoolean(getString(R.string.left_handed_mode_key), false)
        currentDrumKit.forEach { view ->
            if (view.javaClass.name == "com.belnonia.megadrum.views.Pad") {
                // The exact class-name check above keeps Pad subclasses out, so this cast cannot
                // fail.
                var view = view as Pad
                if (view.leftHanded == 2) {
                    view.visibility = if (!leftHanded) View.VISIBLE else View.GONE
                } else if (view.leftHanded == 1) {
                    view.visibility = if (leftHanded) View.VISIBLE else View.GONE
                }
            }
        }
        leftHanded = !leftHanded
        with (prefs.edit()) {
            putBoolean(getString(R.string.left_handed_mode_key), leftHanded)
            // apply saves asynchronously; the field already holds the new value.
            apply()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The picked background replaces the kit's background.png; onResume, which follows, loads it.
        val uri = data?.data
        // With no kit name there is no kit folder to write into, so the result is ignored.
        if (requestCode == 22 && resultCode == RESULT_OK && uri != null && drumkitName != null) {
            contentResolver.openInputStream(uri)?.use { input ->
                File(getDir("drumkits_user", Context.MODE_PRIVATE), "$drumkitName/megadrumkit/background.png")
                    .outputStream().use { input.copyTo(it) }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog shows asynchronously, so drumkitName is still null at the first onResume and
        // nothing loads until OK is pressed.
        showNameDialog()
        val wm = windowManager
        val screen = DisplayMetrics()
        wm.defaultDisplay.getMetrics(screen)
        setContentView(R.layout.activity_create_edit_drumkit)
        // Read here so that loadDrumkit hides the variants for the other hand.
        leftHanded = getPreferences(Context.MODE_PRIVATE).getBoolean(getString(R.string.left_handed_mode_key), false)
    }

    override fun onResume() {
        super.onResume()
        hideSystemUi()
        if(drumkitName != null){
            loadDrumkit(drumkitName!!)
        }
    }
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUi()
        }
    }

    fun renameDrumkit(view: View){
        showNameDialog()
    }
    fun loadDrumkit(kitName : String){
        val layout: RelativeLayout = findViewById(R.id.drumContainerCreateEdit)
        // The kit loaded before is removed, so a reload doesn't stack a second pad set over it.
        layout.removeAllViews()

        // Inflating with a root attaches the view and returns that root, so drumView is the
        // container itself. The background goes on the container, and child 0 is the inflated kit.
        val drumView: ViewGroup = layoutInflater.inflate(R.layout.drum,layout) as ViewGroup
        val directory: File = getDir("drumkits_user", Context.MODE_PRIVATE)
        val drumKitPath: String = directory.path

        // Loads the background from the kit folder

        val dd: Drawable? = Drawable.createFromPath(File(drumKitPath, "$kitName/megadrumkit/background.png").path)
        drumView.background = dd

        val actualDrumkit = drumView.getChildAt(0) as ViewGroup
        // Only views whose class is exactly Pad are set up; other children are skipped.
        actualDrumkit.forEachIndexed { index, view ->
            if (view.javaClass.name == "com.belnonia.megadrum.views.Pad") {

                // only sets up pads that have no listeners yet.
                if((view as Pad).mListeners.size == 0){
                    view.setOnTouchListener(PadDragListener(view,this@CreateEditDrumkitActivity,kitName, drumKitPath))

                    // Pads are only ever set to GONE here. A fresh inflation keeps the layout's
                    // own visibility for all other pads.
                    if (!leftHanded && view.leftHanded == 2) {
                        view.visibility = View.GONE
                    } else if (leftHanded && view.leftHanded == 1) {
                        view.visibility = View.GONE
                    }


                    with(Picasso.get()) {
                        // left handed pads use their own image

                        val padName = if( view.leftHanded == 2 ) "${view.padName}_left_handed" else view.padName

                        val imageRef: File = File(drumKitPath, "$kitName/megadrumkit/$padName.png")
                        // Drops Picasso's cached copy so an edited image on disk is shown instead
                        // of the old one.
                        this.invalidate(imageRef)
                        val request = this.load(imageRef)
                        request.noFade()
                        request.purgeable()
                        request.into(view, null)
                    }
                }
            }
        }

        // leftHandedMode later toggles these pads.
        currentDrumKit = actualDrumkit

    }

    @SuppressLint("SetTextI18n")
     fun showNameDialog(){

        val input = EditText(this)
        if (drumkitName == null){
            // A new kit gets a default name ending in the current time in milliseconds.
            input.setText("megadrum-kit-" + Date().time)
        }else{
            input.setText(drumkitName)
        }

        // OK stores the typed name and fills its folder with defaults. When renaming, the previous
        // kit's files stay where they are, and the new folder starts from the assets.
        val name_dialog = AlertDialog.Builder(this)
                .setTitle(R.string.drumkit_name)
                .setView(input).setPositiveButton(R.string.ok) { _,_ ->

                    drumkitName = input.text.toString()

                    // Copies every file in assets drum_kits/0 into the kit folder, overwriting
                    // none it has already. An IOException is printed and the loop goes on to
                    // the next file.
                    if(drumkitName != null){
                        // copy assets to internal storage.
                        assets.list("drum_kits/0")?.forEach {file->

                            val directory: File = getDir("drumkits_user", Context.MODE_PRIVATE)
                            val folder = File(directory,"$drumkitName/megadrumkit/")

                            // Runs once per file; after the first time the folders exist and
                            // mkdirs does nothing.
                            folder.mkdirs()
                            val outputFile = File(folder,file)
                            // Skips to the next asset, so edited files in an existing folder
                            // survive.
                            if (outputFile.exists()) return@forEach

                            val inputStream = assets.open("drum_kits/0/$file")
                            try {
                                FileOutputStream(outputFile).use { fos ->
                                    fos.write(inputStream.readBytes())
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                            // Closed after the try, so the asset stream is released even when
                            // writing fails.
                            inputStream.close()

                        }
                        loadDrumkit(drumkitName!!)
                    }
        }.setNegativeButton(R.string.cancel){ dialog,_ ->
            if(drumkitName == null){
                // Cancelling before any name is set leaves no kit to edit, so the activity ends.
                // Otherwise only the dialog closes.
                finish()
            } else {
                dialog.dismiss()
            }
        }.show()

    }
}
