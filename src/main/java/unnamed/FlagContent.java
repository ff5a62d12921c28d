/*
 * Serves two button labels through two invoke overloads. The three-argument overload, used as a
 * row's content, picks stop or preview from a fixed selected flag. The two-argument overload reads
 * running on every composition and shows either a spinner or the clear text. Each constructor
 * fills only the field its own overload reads.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The clear-data button's label (kind 1): a spinner while it runs, else its text. The music
 * screen's preview toggle label (a button's row content): stop while the picked file plays, else preview.
 */
public final class FlagContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final ComposeState running;
    public final boolean selected;

    /**
     * Only this constructor sets running, and the two-argument invoke dereferences it, so that
     * overload needs an instance built here.
     */
    public FlagContent(ComposeState running, int kind) { this.running = running; this.selected = false; }

    /**
     * running is null for an instance built here, so only the three-argument invoke works on it.
     */
    public FlagContent(int kind, boolean selected) { this.running = null; this.selected = selected; }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // selected is fixed when the instance is made, so the label changes only when a new
        // instance is built.
        composer.node("Text", Modifier.INSTANCE, null).text = UiResources.string(selected ? R.string.common_stop : R.string.music_preview, composer);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((Boolean) running.getValue()) {
            // While running is true, the spinner takes the label's place.
            ProgressIndicators.circular(null, 0L, 2.0f, 0L, 0, 0.0f, composer, 0, 0);
        } else {
            SettingsRows.text(composer, UiResources.string(R.string.settings_clear, composer));
        }
        return Unit.INSTANCE;
    }
}
