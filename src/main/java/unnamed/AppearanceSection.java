/*
 * Renders the two appearance rows of a settings screen and turns a tap on either into a visibility
 * flag held in shared state. invoke reads mode and colorTheme on every call to build the rows'
 * subtitles. Each click only sets pickerVisible or colorDialogVisible to true, and the dialogs are
 * left to whatever composes from those cells. colorLabel maps a ColorTheme to its string by enum
 * position.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The appearance section: the dark-mode row opens the theme picker, the colour-theme row its dialog. */
public final class AppearanceSection implements Function2<Object, Object, Object> {
    /**
     * The six cells are passed in by the caller, so their values outlive this lambda and are
     * shared with the code that created it.
     */
    public final ComposeState dynamicColor;
    public final ComposeState mode;
    public final ComposeState pickerVisible;
    public final ComposeState colorTheme;
    public final ComposeState colorDialogVisible;
    public final ComposeState confirmVisible;

    public AppearanceSection(ComposeState dynamicColor, ComposeState mode, ComposeState pickerVisible, ComposeState colorTheme,
            ComposeState colorDialogVisible, ComposeState confirmVisible) {
        this.dynamicColor = dynamicColor;
        this.mode = mode;
        this.pickerVisible = pickerVisible;
        this.colorTheme = colorTheme;
        this.colorDialogVisible = colorDialogVisible;
        this.confirmVisible = confirmVisible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The subtitle is read from mode at every invoke, so a new mode shows on the next call.
        AppUtils.settingsRow(new VectorIcon("Filled.DarkMode"), UiResources.string(R.string.settings_dark_mode, composer),
                AppUtils.getDarkModeLabel((ThemeMode) mode.getValue(), composer), 0L, false, false, false,
                () -> { pickerVisible.setValue(Boolean.TRUE); return Unit.INSTANCE; }, composer, 0, 120);
        AppUtils.settingsRow(new VectorIcon("Filled.Palette"), UiResources.string(R.string.settings_color_theme, composer),
                AppearanceSection.colorLabel((ColorTheme) colorTheme.getValue(), composer), 0L, false, false, false,
                () -> { colorDialogVisible.setValue(Boolean.TRUE); return Unit.INSTANCE; }, composer, 0, 120);
        return Unit.INSTANCE;
    }

    /** The colour theme's name, as the appearance row and the colour-theme dialog show it. */
    static String colorLabel(ColorTheme theme, Composer composer) {
        // The array must follow ColorTheme's declaration order because it is indexed by ordinal().
        // For example, the third constant, ordinal 2, gets settings_color_secondary. A seventh
        // constant would throw ArrayIndexOutOfBoundsException, and a null theme would throw
        // NullPointerException.
        int[] labels = { R.string.settings_color_accent, R.string.settings_color_stage, R.string.settings_color_secondary,
                R.string.settings_color_tertiary, R.string.settings_color_muted, R.string.settings_color_vivid };
        return UiResources.string(labels[theme.ordinal()], composer);
    }
}
