/*
 * Holds the kit being edited in MutableStateFlows that the screen collects. Every edit replaces
 * kit.value with a copied UserKit instead of changing it in place, so each change emits. File work
 * runs in viewModelScope on Dispatchers.IO through TaskSuspendLambda, and the result is written
 * back after withContext returns. KitUpdates, PadEdit and KitUpdateBlock supply the per-pad edits
 * and the save step.
 */
package unnamed

import android.app.Application
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.belnonia.megadrum.R
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit
import com.belnonia.megadrum.features.create.UserPad
import com.belnonia.megadrum.features.play.PadAnimation
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The kit editor's state: the user kit being made and the selected pad. Its edits are the cases of
 * TaskRunnable (7 add, 8 to the end, 9 delete), CaseDispatcher (3 select, 4 chokes, 5 animation, 6
 * volume, 7 pan) and BackgroundTask (5 save, 6 rename); the files go through TaskSuspendLambda (3
 * cover, 4 kit, 8 sound).
 */
class KitEditorViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The kit is null until open creates one, and every edit goes through this flow.
     */
    @JvmField val kit = MutableStateFlow<UserKit?>(null)
    /**
     * The selected pad's id, or null when no pad is selected. importSound stops without it.
     */
    @JvmField val selectedPadId = MutableStateFlow<String?>(null)
    /** A failed import's message, shown until the next import. */
    @JvmField val message = MutableStateFlow<String?>(null)

    /** Starts a new kit when the editor opens afresh. */
    fun open(state: KitEditorState) {
        // Both conditions must hold: an existing kit is kept, and a state other than initial
        // creates nothing.
        if (kit.value == null && state === KitEditorState.initial) {
            // The new kit gets a random UUID as its id, the localized default name, and a null URL
            // reference.
            kit.value = UserKit(UUID.randomUUID().toString(), getApplication<Application>().getString(R.string.editor_default_name), null as AssetRef.Url?)
        }
    }

    /** Changes the pad of that id. */
    fun updatePad(padId: String, change: Function1<UserPad, UserPad>) {
        // With no kit, kit.value stays null and change never runs. An unknown padId leaves every
        // pad as it was.
        kit.value = kit.value?.let { KitUpdates.updatePad(it, padId, change) }
    }

    /** The picked audio file, as a mono WAV in the kit's folder, becomes the selected pad's sound. */
    fun importSound(uri: Uri) = viewModelScope.launch {
        // The kit and the pad id are read once, at the start. If the pad is deleted while the file
        // converts, updatePad matches no pad and the kit is unchanged.
        val k = kit.value ?: return@launch
        val padId = selectedPadId.value ?: return@launch
        val app = getApplication<Application>()
        // TaskSuspendLambda case 8 writes the sound under the kit's id. A null result sets the
        // failure message, and any result sets or clears it, so a later success removes an earlier
        // failure's text.
        val sound = withContext(Dispatchers.IO) { TaskSuspendLambda(app, uri, k.id, null, 8).invoke(this, null) } as AssetRef.Local?
        message.value = if (sound == null) app.getString(R.string.editor_import_failed) else null
        // PadEdit case 14 sets the sound on the pad id read at the start.
        if (sound != null) updatePad(padId, PadEdit(14, sound))
    }

    /** The picked image, saved as the kit's cover PNG. */
    fun pickCover(uri: Uri) = viewModelScope.launch {
        val k = kit.value ?: return@launch
        val app = getApplication<Application>()
        val cover = withContext(Dispatchers.IO) {
            // A null stream, or an image that BitmapFactory cannot decode, ends with null, and the
            // cover stays as it was.
            val bitmap = app.contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return@withContext null
            // Case 3 saves the bitmap for the kit that was read at the start.
            TaskSuspendLambda(app, k, bitmap, null, 3).invoke(this, null)
        } as AssetRef.Local?
        if (cover != null) kit.value = kit.value?.copy(cover = cover)
    }

    /** The picked image becomes the kit's background. */
    fun pickBackground(uri: Uri) {
        // No file is copied: the background keeps the picked uri's string as a URL reference.
        kit.value = kit.value?.copy(background = AssetRef.Url(uri.toString()))
    }
}

/** Edits of a user kit's pads. */
object KitUpdates {
    /** The kit with the pad of that id changed. */
    @JvmStatic
    fun updatePad(kit: UserKit, padId: String, change: Function1<UserPad, UserPad>): UserKit =
        kit.copy(pads = kit.pads.map { if (it.id == padId) change.invoke(it) else it })
}

/** The image model of a kit's asset: a file's path or a URL. */
object Routing {
    /**
     * Returns the path or URL string itself, for use as an image model. A null ref gives null.
     */
    @JvmStatic
    fun resolve(ref: AssetRef?): Any? = when (ref) {
        is AssetRef.Local -> ref.path
        is AssetRef.Url -> ref.url
        null -> null
    }
}

/** One change of a pad: 0 volume, 1 pan, 4 link or unlink a choked pad, 13 animation, 14 sound. */
class PadEdit(@JvmField val kind: Int, @JvmField val value: Any?) : Function1<UserPad, UserPad> {
    /**
     * Each kind copies the pad with one field replaced. Kind 14, and any kind not listed, takes
     * the sound branch, where value must be an AssetRef.
     */
    override fun invoke(pad: UserPad): UserPad = when (kind) {
        0 -> pad.copy(volume = value as Float)
        1 -> pad.copy(pan = value as Float)
        // For example, with chokes holding a and b, the value b leaves only a, and the value c
        // gives a, b and c.
        4 -> pad.copy(chokes = if (value in pad.chokes) pad.chokes - value as String else pad.chokes + value as String)
        13 -> pad.copy(animation = value as PadAnimation)
        else -> pad.copy(sound = value as AssetRef)
    }
}

/** BackgroundTask case 5's save: the kit's JSON (TaskSuspendLambda case 4), then the kit is among the user kits and onComplete runs. */
class KitUpdateBlock(
    @JvmField val model: KitEditorViewModel, @JvmField val onComplete: Function0<*>, @JvmField val kit: UserKit, continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in order: write the kit's JSON on IO, put the returned kit into the view model, refresh
     * UserKitStore so the kits page can list the kit, then run onComplete.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val app = model.getApplication<Application>()
        // The kit returned by case 4 replaces the one being edited, so later edits start from what
        // was written.
        val saved = withContext(Dispatchers.IO) { TaskSuspendLambda(app, kit, null, null, 4).invoke(this, null) } as UserKit
        model.kit.value = saved
        // onComplete runs only after refresh has returned.
        UserKitStore.refresh(app)
        onComplete.invoke()
    }
}
