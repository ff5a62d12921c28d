package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The clear-data button's label (kind 1): a spinner while it runs, else its text. */
public final class FlagContent implements Function2<Object, Object, Object> {
    public final ComposeState running;

    public FlagContent(ComposeState running, int kind) { this.running = running; }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((Boolean) running.getValue()) {
            ProgressIndicators.circular(null, 0L, 2.0f, 0L, 0, 0.0f, composer, 0, 0);
        } else {
            SettingsRows.text(composer, UiResources.string(R.string.settings_clear, composer));
        }
        return Unit.INSTANCE;
    }
}
