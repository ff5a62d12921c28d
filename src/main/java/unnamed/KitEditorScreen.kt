/*
 * Builds the kit editor on every composition from KitEditorViewModel's flows. kit, selectedPadId
 * and message decide what is drawn. Remembered states hold the rename dialog, the pad settings
 * panel and the draft name. Edits go to the view model through updatePad and the dispatcher
 * lambdas CaseDispatcher, TaskRunnable and BackgroundTask. Each new kit value emitted by the flow
 * recomposes the screen. Nothing is drawn until the view model holds a kit, which open provides
 * when the editor starts afresh.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.belnonia.megadrum.R
import com.belnonia.megadrum.features.create.AssetRef
import com.belnonia.megadrum.features.create.UserKit
import com.belnonia.megadrum.features.play.PadAnimation
import java.io.File

/**
 * The kit_editor route: the kit's name (renamed in a dialog), its cover and background, its pads on
 * the canvas (KitPadsContent: a tap selects a pad, a drag of the selected pad moves it, a drag of
 * its handle sets its width; tapping the selected pad or its settings button opens its settings: a
 * sound imported from an audio file, bring to front, delete, volume, pan, chokes and animation),
 * add a pad, and Save.
 */
object KitEditorScreen {
    private fun text(c: Composer, value: String) {
        ComposeUi.text(c, value, Modifier.INSTANCE)
    }

    private fun button(c: Composer, label: Int, enabled: Boolean = true, onClick: () -> Unit) {
        // ComposeUi.button returns the button node, and its label is set afterwards through text
        // from the string resource. The trailing Unit makes the click lambda return Unit whatever
        // onClick gives.
        ComposeUi.button(c, { onClick(); Unit }, enabled, Modifier.INSTANCE, null).text = UiResources.string(label, c)
    }

    /** A document picker for the mime type; a picked file goes to onPicked. */
    private fun picker(c: Composer, label: Int, mime: String, enabled: Boolean, onPicked: (Uri) -> Unit) {
        // A cancelled pick arrives as a null uri and is dropped, so onPicked only ever receives a
        // real Uri.
        val launcher = ActivityResults.rememberLauncher(ActivityResultContracts.OpenDocument(), { uri: Any? -> if (uri != null) onPicked(uri as Uri); Unit }, c)
        button(c, label, enabled) { launcher.launch(arrayOf(mime)) }
    }

    @JvmStatic
    fun show(nav: Navigator, entry: Navigator.Entry, c: Composer) {
        val activity = c.consume(AndroidCompositionLocals.LocalContext) as Activity
        // The view model is scoped to the navigation entry, so it lives through recompositions for
        // as long as the entry is on the back stack.
        val vm = ViewModelProvider(entry, ViewModelProvider.AndroidViewModelFactory(activity.application)).get(KitEditorViewModel::class.java)
        // open runs on every composition but only creates a kit while none is held, so the first
        // kit is kept.
        vm.open(KitEditorFlag.state)
        // Returning here draws nothing while there is no kit, for example when the flag holds a
        // state other than initial and no kit has been set.
        val kit = ComposeEffects.collectAsState(vm.kit, vm.kit.value, c).value as UserKit? ?: return
        val selectedId = ComposeEffects.collectAsState(vm.selectedPadId, null, c).value as String?
        val message = ComposeEffects.collectAsState(vm.message, null, c).value as String?
        val renaming = c.remember { ComposeState.mutableStateOf(false) } as ComposeState
        val settingsOpen = c.remember { ComposeState.mutableStateOf(false) } as ComposeState
        // The draft name is remembered once and then reset from kit.name each time Rename is
        // tapped. Closing the dialog without OK therefore leaves the kit's name as it was.
        val name = c.remember { ComposeState.mutableStateOf(kit.name) } as ComposeState
        // selected is the pad with the selected id only while the settings panel is open. If a pad
        // is selected but the panel is closed, selected is null and the settings section below is
        // hidden.
        val selected = kit.pads.firstOrNull { it.id == selectedId }?.takeIf { settingsOpen.value == true }
        c.node("Column", Modifier.INSTANCE) {
            button(c, R.string.editor_back) { nav.popBackStack() }
            text(c, kit.name)
            button(c, R.string.editor_rename) { name.value = kit.name; renaming.value = true }
            picker(c, R.string.editor_cover, "image/*", true) { vm.pickCover(it) }
            picker(c, R.string.editor_background, "image/*", true) { vm.pickBackground(it) }
            (kit.cover as? AssetRef.Local)?.let { c.node("Image", Modifier.describe(Modifier.INSTANCE, File(it.path).name), null) }
            (kit.background as? AssetRef.Url)?.let { c.node("Image", Modifier.describe(Modifier.INSTANCE, Uri.parse(it.url).lastPathSegment), null) }
            // boxWithConstraints measures the canvas so that pixel drags can be turned into
            // percentages of its size.
            ConstraintScope.boxWithConstraints(Modifier.INSTANCE, { scope: Any?, composer: Any?, flags: Any? ->
                val canvas = (scope as ConstraintScope).constraints
                // The width and height are read on every layout pass, so the conversion follows
                // the current canvas size.
                val width = ConstraintValues.maxWidthOf(canvas)
                val height = ConstraintValues.maxHeightOf(canvas)
                // A tap on the pad that is already selected opens its settings. A tap on another
                // pad selects it through CaseDispatcher case 3 and closes the panel. A drag needs
                // a selected pad, because of the !!. The drag converts pixels to a percentage
                // clamped to 0 through 100: dx 54 on a canvas 1080 wide adds 5 to xPercent, and an
                // xPercent of 98 then stops at 100. The handle's value is stored directly as
                // widthPercent. The last callback deletes the pad through TaskRunnable case 9.
                KitPadsContent(kit, selectedId, { id: Any? ->
                    if (id == selectedId) settingsOpen.value = true
                    else CaseDispatcher(1, vm, KitEditorViewModel::class.java, "selectPad", "selectPad(Ljava/lang/String;)V", 0, 3).invoke(id).also { settingsOpen.value = false }
                }, { dx: Any?, dy: Any? ->
                    vm.updatePad(selectedId!!) { it.copy(xPercent = (it.xPercent + dx as Float / width * 100f).coerceIn(0f, 100f), yPercent = (it.yPercent + dy as Float / height * 100f).coerceIn(0f, 100f)) }
                }, { w: Any? -> vm.updatePad(selectedId!!) { it.copy(widthPercent = w as Float) } },
                    { TaskRunnable(0, vm, KitEditorViewModel::class.java, "deletePad", "deletePad()V", 0, 9).invoke() }).invoke(scope, composer, flags)
            }, c)
            // Add pad closes the settings panel first, then TaskRunnable case 7 adds the pad.
            button(c, R.string.editor_add_pad) { settingsOpen.value = false; TaskRunnable(0, vm, KitEditorViewModel::class.java, "addPad", "addPad()V", 0, 7).invoke() }
            if (selected != null) {
                // The sound label is the local file's name. A URL sound, or no sound, shows the
                // no-sound text instead.
                val sound = (selected.sound as? AssetRef.Local)?.let { File(it.path).name } ?: UiResources.string(R.string.editor_no_sound, c)
                // The pad number is 1-based, so the third pad in kit.pads shows as 3.
                text(c, UiResources.formattedString(R.string.editor_pad, arrayOf(kit.pads.indexOf(selected) + 1, sound), c))
                picker(c, R.string.editor_import_sound, "audio/*", true) { vm.importSound(it) }
                button(c, R.string.editor_to_front) { TaskRunnable(0, vm, KitEditorViewModel::class.java, "movePadToEnd", "movePadToEnd()V", 0, 8).invoke() }
                button(c, R.string.editor_delete_pad) { TaskRunnable(0, vm, KitEditorViewModel::class.java, "deletePad", "deletePad()V", 0, 9).invoke() }
                text(c, UiResources.string(R.string.editor_volume, c))
                // The volume slider covers 0 to 1, and every change goes to setVolume through
                // CaseDispatcher case 6.
                Slider.draw(selected.volume, CaseDispatcher(1, vm, KitEditorViewModel::class.java, "setVolume", "setVolume(F)V", 0, 6), null, true,
                    FloatRange(0f, 1f), null, null, null, c, 0, 0)
                text(c, UiResources.string(R.string.editor_pan, c))
                // The pan slider covers -1 to 1, and every change goes to setPan through case 7.
                Slider.draw(selected.pan, CaseDispatcher(1, vm, KitEditorViewModel::class.java, "setPan", "setPan(F)V", 0, 7), null, true,
                    FloatRange(-1f, 1f), null, null, null, c, 0, 0)
                // One radio button is drawn per PadAnimation value, checked for the pad's current
                // animation. A click sends that value through case 5.
                for (animation in PadAnimation.values()) {
                    ComposeUi.toggle(c, "RadioButton", selected.animation == animation, { _: Any? ->
                        CaseDispatcher(1, vm, KitEditorViewModel::class.java, "setAnimation", "setAnimation(Lcom/belnonia/megadrum/features/play/PadAnimation;)V", 0, 5).invoke(animation)
                    }, true, Modifier.INSTANCE).text = animation.name
                }
                // Every pad other than the selected one gets a checkbox, checked when its id is in
                // the selected pad's chokes. A click toggles it through case 4. The label uses i +
                // 1, so the numbers match the pad header above.
                kit.pads.forEachIndexed { i, other ->
                    if (other.id != selected.id) ComposeUi.toggle(c, "Checkbox", other.id in selected.chokes, { _: Any? ->
                        CaseDispatcher(1, vm, KitEditorViewModel::class.java, "toggleChoke", "toggleChoke(Ljava/lang/String;)V", 0, 4).invoke(other.id)
                    }, true, Modifier.INSTANCE).text = UiResources.formattedString(R.string.editor_chokes, arrayOf(i + 1), c)
                }
            }
            // The message holds a failed import's text until a later import clears it.
            if (message != null) text(c, message)
            // Save is disabled while the kit has no pads. BackgroundTask case 5 receives the
            // activity and the navigator for what follows the save.
            button(c, R.string.editor_save, kit.pads.isNotEmpty()) { BackgroundTask(activity, vm, nav, 5).invoke() }
        }
        // The rename dialog is drawn outside the column. Dismissing it only clears renaming, and
        // the kit keeps its name.
        if (renaming.value == true) {
            ComposeUi.dialog(c, "Dialog", { renaming.value = false; Unit }) {
                ComposeUi.textField(c, name.value as String, { v: Any? -> name.value = v; Unit }, UiResources.string(R.string.editor_name, c), true, Modifier.INSTANCE)
                // OK hands the draft name and the renaming state to BackgroundTask case 6.
                button(c, R.string.editor_ok) { BackgroundTask(vm, name, renaming, 6).invoke() }
            }
        }
    }
}
