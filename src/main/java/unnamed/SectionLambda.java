/*
 * Composes one of three settings pieces chosen by kind, reading two ComposeState values from first
 * and second; the changed argument is not consulted. Kind 27 builds a button that hides its dialog
 * and navigates to the "premium" route. Kind 28 builds the volume row and the reduce-external
 * switch row. Every other kind builds a cancel button that closes its dialog.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Settings bodies over two values: 27 the confirm dialog's button (opens the premium route and
 * closes the dialog), 28 the audio section (accompaniment volume and the reduce-external-volume
 * switch), 29 the clear-data dialog's cancel button (disabled while the action runs).
 */
public final class SectionLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;

    public SectionLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 27: {
                Navigator navigator = (Navigator) first;
                ComposeState visible = (ComposeState) second;
                ComposeNode node = composer.node("Button", Modifier.INSTANCE, null);
                node.text = UiResources.string(R.string.settings_go_premium, composer);
                node.onClick = () -> {
                    // The dialog's state is cleared first, so it is already hidden if navigate
                    // then throws.
                    visible.setValue(Boolean.FALSE);
                    navigator.navigate("premium");
                    return Unit.INSTANCE;
                };
                break;
            }
            case 28: {
                ComposeState volume = (ComposeState) first;
                ComposeState reduceExternal = (ComposeState) second;
                // The callback writes only to AudioPrefs and never to volume, so the shown value
                // moves only when something updates that state and the row recomposes.
                AppUtils.progressRow(new VectorIcon("Filled.VolumeUp"), UiResources.string(R.string.settings_accompaniment_volume, composer), null,
                        (Float) volume.getValue(), v -> { AudioPrefs.setAccompanimentVolume((Float) v); return Unit.INSTANCE; }, composer, 0);
                AppUtils.iconRow(new VectorIcon("Filled.VolumeDown"), UiResources.string(R.string.settings_reduce_external, composer),
                        UiResources.string(R.string.settings_reduce_external_sub, composer), (Boolean) reduceExternal.getValue(),
                        v -> { AudioPrefs.setReduceExternalVolume((Boolean) v); return Unit.INSTANCE; }, composer, 0);
                break;
            }
            // Every kind besides 27 and 28 lands here, not only 29.
            default: {
                ComposeState visible = (ComposeState) first;
                ComposeState pending = (ComposeState) second;
                ComposeNode node = composer.node("Button", Modifier.INSTANCE, null);
                node.text = UiResources.string(R.string.settings_cancel, composer);
                // A null pending value throws on unboxing; while it holds true the button is
                // disabled.
                node.enabled = !(Boolean) pending.getValue();
                node.onClick = () -> {
                    visible.setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                };
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
