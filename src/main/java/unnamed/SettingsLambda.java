/*
 * Composes settings pieces chosen by kind from up to three stored objects, with one constructor
 * per slot layout. Kind 0 adds the support and bug-report rows. Kind 2 lists every ColorTheme as a
 * selectable row. Any other kind calls settingsSection again with the stored title, content and
 * changed flags.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.belnonia.megadrum.R;
import com.belnonia.megadrum.features.settings.BugReportActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Settings bodies: 0 the support section (contact support opens the support dialog, report a bug
 * opens BugReportActivity); 2 the colour-theme dialog's list (a choice is saved in ThemeStore and
 * closes the dialog); 1 settingsSection's restart block.
 */
public final class SettingsLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fits kind 0, whose branch reads a Context and the support dialog's state; third stays null.
     */
    public SettingsLambda(int kind, Context context, ComposeState supportVisible) {
        this.kind = kind;
        this.first = context;
        this.second = supportVisible;
        this.third = null;
    }

    public SettingsLambda(ComposeState visible, ComposeState colorTheme) {
        this.kind = 2;
        this.first = visible;
        this.second = colorTheme;
        this.third = null;
    }

    /**
     * The changed flags are boxed into first, and the default branch unboxes them as an Integer.
     */
    public SettingsLambda(int changed, int kind, String title, Object content) {
        this.kind = kind;
        this.first = changed;
        this.second = title;
        this.third = content;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0: {
                Context context = (Context) first;
                ComposeState supportVisible = (ComposeState) second;
                // This row only sets supportVisible to true; the dialog appears wherever that
                // state is observed.
                AppUtils.settingsRow(new VectorIcon("Filled.SupportAgent"), UiResources.string(R.string.settings_contact_support, composer),
                        UiResources.string(R.string.settings_contact_support_sub, composer), 0L, false, false, false,
                        () -> { supportVisible.setValue(Boolean.TRUE); return Unit.INSTANCE; }, composer, 0, 120);
                AppUtils.settingsRow(new VectorIcon("Filled.BugReport"), UiResources.string(R.string.settings_report_bug, composer), null, 0L, false, false, false,
                        () -> { context.startActivity(new Intent(context, BugReportActivity.class)); return Unit.INSTANCE; }, composer, 0, 120);
                break;
            }
            case 2: {
                ComposeState visible = (ComposeState) first;
                // The current theme is read once per invoke, outside the column lambda, and each
                // row compares against it: with current equal to the third constant, only the
                // third row is checked.
                ColorTheme current = (ColorTheme) ((ComposeState) second).getValue();
                SettingsRows.column(composer, () -> {
                    for (ColorTheme theme : ColorTheme.values()) {
                        SettingsRows.choice(composer, AppearanceSection.colorLabel(theme, composer), theme == current, () -> {
                            // The choice is saved before the dialog state is cleared, so the
                            // dialog closes only after setColor returns.
                            ThemeStore.setColor(theme);
                            visible.setValue(Boolean.FALSE);
                            return Unit.INSTANCE;
                        });
                    }
                    return Unit.INSTANCE;
                });
                break;
            }
            default:
                // Bit 0 is set on the stored changed flags, as SettingsRowRestart does, so a
                // stored 6 becomes 7.
                AppUtils.settingsSection((String) second, (ComposableLambda) third, composer, (Integer) first | 1);
        }
        return Unit.INSTANCE;
    }
}
