/*
 * Hooks the pad dialog to the editor's pads and builds the dialog on demand. The init watches
 * containerCreateEdit, and each group of pads added there has padListener added to each of its
 * Pads. A release calls show, which inflates kit_pad_dialog, loads the pad's current image and
 * wires two buttons that start the picker screens for a result. Only one dialog stays open,
 * because show dismisses the previous one.
 */
package dialogs

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.belnonia.megadrum.R
import com.belnonia.megadrum.activities.EditKitActivity
import com.belnonia.megadrum.activities.PadImageSelection
import com.belnonia.megadrum.activities.PadSoundSelection
import com.belnonia.megadrum.views.Pad
import utils.findSibling
import java.io.File

/**
 * The kit editor's pad dialog: a tap on a pad of the kit shows the pad's image with buttons that
 * choose a new image (PadImageSelection, request 11) or sound (PadSoundSelection, request 13).
 * [dialog] is the dialog showing, whose preview the download fills in.
 */
class KitDialogHelper(private val activity: EditKitActivity) {
    var dialog: AlertDialog? = null

    private val padListener = object : Pad.PadListener {
        override fun onPadHit(pad: Pad) {}
        // Opening on release rather than on hit means a tap opens the dialog once, after the
        // finger lifts.
        override fun onPadRelease(pad: Pad) = show(pad)
    }

    init {
        // The pads come and go with each load of the kit: each new set is given the listener.
        activity.findViewById<ViewGroup>(R.id.containerCreateEdit)!!
            .setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
                override fun onChildViewAdded(parent: View, child: View) {
                    val pads = (child as? ViewGroup) ?: return
                    // Only direct children of the added group are checked; a pad nested deeper
                    // gets no listener.
                    for (i in 0 until pads.childCount) (pads.getChildAt(i) as? Pad)?.mListeners?.add(padListener)
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            })
    }

    fun show(pad: Pad) {
        val view = activity.layoutInflater.inflate(R.layout.kit_pad_dialog, null)
        // A pad of the left-handed layout only (leftHanded 2) keeps its image under the
        // _left_handed name, so the pad "snare" looks for "snare_left_handed".
        val base = if (pad.leftHanded == 2) "${pad.padName}_left_handed" else pad.padName
        val kitFolder = "${activity.currentKit.path}/${activity.getString(R.string.kit_subfolder)}"
        val preview = view.findViewById<ImageView>(R.id.padPreview)!!
        // findSibling resolves the base name against the kit folder; when it returns null, the
        // preview is left as inflated.
        activity.internalDirectory.findSibling("$kitFolder/$base")?.let {
            preview.setImageDrawable(android.graphics.drawable.Drawable.createFromPath(File(activity.internalDirectory, it).path))
        }
        // The spinner is hidden at once because the local image has already been set
        // synchronously.
        view.findViewById<View>(R.id.padPreviewProgress)!!.visibility = View.GONE
        view.findViewById<TextView>(R.id.tvPadDialogName)!!.text = pad.padName
        val destination = File(activity.internalDirectory, kitFolder).path
        view.findViewById<View>(R.id.btnPadImage)!!.setOnClickListener {
            activity.startActivityForResult(
                Intent(activity, PadImageSelection::class.java).putExtra("padName", pad.padName).putExtra("destination", destination), 11)
        }
        view.findViewById<View>(R.id.btnPadSound)!!.setOnClickListener {
            activity.startActivityForResult(
                Intent(activity, PadSoundSelection::class.java).putExtra("padName", pad.padName).putExtra("destination", destination), 13)
        }
        dialog?.dismiss()
        dialog = AlertDialog.Builder(activity).setView(view).setPositiveButton(R.string.done, null).show()
    }
}
