/*
 * Serves as a two-argument block that either draws a theme chooser or replays renderStatus. The
 * restart flag is fixed by whichever constructor ran, and it picks the path taken in invoke. In
 * the chooser, each row writes its mode to ThemeStore, passes the mode to onSelect and then calls
 * onDismiss.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The theme picker (renderStatus): one choice per dark mode; a choice is saved in ThemeStore,
 * handed to onSelect and closes the picker. Also renderStatus's restart block.
 */
public final class StatusContent implements Function2<Object, Object, Object> {
    public final ThemeMode option;
    public final boolean enabled;
    public final Function1<Object, ?> onSelect;
    public final Function0<?> onConfirm;
    public final Function0<?> onDismiss;
    public final int changed;
    public final boolean restart;

    /**
     * Builds the chooser form, with restart false and changed 0.
     */
    @SuppressWarnings("unchecked")
    public StatusContent(boolean enabled, Function0<?> onDismiss, Function0<?> onConfirm, Function1<?, ?> onSelect, ThemeMode option, int kind) {
        this.option = option;
        this.enabled = enabled;
        this.onSelect = (Function1<Object, ?>) onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = 0;
        this.restart = false;
    }

    /**
     * Builds the replay form and keeps the caller's changed flags for renderStatus.
     */
    @SuppressWarnings("unchecked")
    public StatusContent(ThemeMode option, boolean enabled, Function1<?, ?> onSelect, Function0<?> onConfirm, Function0<?> onDismiss, int changed) {
        this.option = option;
        this.enabled = enabled;
        this.onSelect = (Function1<Object, ?>) onSelect;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.restart = true;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (restart) {
            // Replays renderStatus with the stored arguments and the stored flags with bit 1 set;
            // for example, changed 4 becomes 5, and 5 stays 5.
            AppUtils.renderStatus(option, enabled, onSelect, onConfirm, onDismiss, composer, changed | 1);
            return Unit.INSTANCE;
        }
        SettingsRows.column(composer, () -> {
            SettingsRows.text(composer, UiResources.string(R.string.settings_dark_mode, composer));
            // There is one row per ThemeMode constant, in declaration order; only the row equal to
            // option shows as selected, so a null option selects none.
            for (ThemeMode mode : ThemeMode.values()) {
                SettingsRows.choice(composer, AppUtils.getDarkModeLabel(mode, composer), mode == option, () -> {
                    // The store already holds the new mode when onSelect runs, and onDismiss runs
                    // last.
                    ThemeStore.setMode(mode);
                    onSelect.invoke(mode);
                    onDismiss.invoke();
                    return Unit.INSTANCE;
                });
            }
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
