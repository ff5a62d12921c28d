/*
 * Composable body for a partner app card. It emits one clickable row whose tap calls
 * AppUtils.openPartnerApp with the context, the app and the shared badge state. Inside the row it
 * draws the icon, the name, an optional badge label and the description, in that order. The badge
 * label is shown only while badgeVisible holds true when the row is composed.
 */
package unnamed;

import android.content.Context;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A partner app card's body: its name, a "new" badge while unseen, its description; a tap opens its store page. */
public final class PartnerCardContent implements Function2<Object, Object, Object> {
    public final PartnerApp app;
    public final Context context;
    public final ComposeState badgeVisible;

    /**
     * kind is accepted but not stored.
     */
    public PartnerCardContent(PartnerApp app, Context context, ComposeState badgeVisible, int kind) {
        this.app = app;
        this.context = context;
        this.badgeVisible = badgeVisible;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        composer.node("Row", Modifier.clickable(Modifier.INSTANCE, true, () -> {
            AppUtils.openPartnerApp(context, app, badgeVisible);
            return Unit.INSTANCE;
        }), () -> {
            Icon.painter(ModifierFactory.painter(app.icon, composer), app.name, null, 0L, composer, 0);
            SettingsRows.text(composer, app.name);
            // The cast fails if the state holds null or a non-Boolean.
            if ((Boolean) badgeVisible.getValue()) SettingsRows.text(composer, UiResources.string(R.string.settings_partner_new, composer));
            SettingsRows.text(composer, app.description);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
