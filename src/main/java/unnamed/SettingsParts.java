/*
 * Static composable parts built once at class load. One is a back-arrow icon with a localized
 * description; the others are made by text() and each draws one string resource as plain text.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The settings screen's fixed composable parts: the back button's icon and the dialogs' titles and texts. */
public final class SettingsParts {
    /**
     * The description passed to Icon.draw comes from settings_back, resolved through the composer
     * on each call.
     */
    public static final ComposableLambda backIcon = new ComposableLambda(1, false, (Function2<Object, Object, Object>) (c, ch) -> {
        Icon.draw(new VectorIcon("AutoMirrored.Filled.ArrowBack"), UiResources.string(R.string.settings_back, (Composer) c), null, 0L, (Composer) c, 0, 0);
        return Unit.INSTANCE;
    });
    public static final ComposableLambda aboutDialogIcon = text(R.string.settings_clear_data);
    public static final ComposableLambda colorModeDialogIcon = text(R.string.settings_color_theme);
    public static final ComposableLambda supportDialogIcon = text(R.string.settings_support_title);
    public static final ComposableLambda supportDialogTitle = text(R.string.settings_support_text);
    public static final ComposableLambda confirmDialogIcon = text(R.string.settings_premium_theme_title);
    public static final ComposableLambda confirmDialogTitle = text(R.string.settings_premium_theme_text);

    private static ComposableLambda text(int id) {
        // The resource id is also the ComposableLambda's first argument, where backIcon passes 1.
        return new ComposableLambda(id, false, (Function2<Object, Object, Object>) (c, ch) -> {
            // The string is looked up at composition time, not when the part is created.
            SettingsRows.text((Composer) c, UiResources.string(id, (Composer) c));
            return Unit.INSTANCE;
        });
    }

    private SettingsParts() {}
}
