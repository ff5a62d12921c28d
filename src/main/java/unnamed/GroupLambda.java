/*
 * Draws one of two composable blocks, chosen by kind. Kind 8 calls partnerAppItem again with the
 * stored app. Any other kind draws the left-handed switch row. first holds either a PartnerApp or
 * a ComposeState, depending on the constructor, and invoke casts it according to kind.
 */
package unnamed;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** 8 partnerAppItem's restart block; 16 the drums section (the left-handed switch). */
public final class GroupLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final Object first;
    public final int changed;

    /**
     * changed keeps the caller's change flags for the restart. invoke uses these stored flags, not
     * its own changedArg.
     */
    public GroupLambda(PartnerApp app, int changed, int kind) {
        this.kind = kind;
        this.first = app;
        this.changed = changed;
    }

    public GroupLambda(int kind, ComposeState drumSettings) {
        this.kind = kind;
        this.first = drumSettings;
        this.changed = 0;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if (kind == 8) {
            // The low bit is set on the stored flags before partnerAppItem runs again; for
            // example, 4 becomes 5.
            AppUtils.partnerAppItem((PartnerApp) first, composer, changed | 1);
            return Unit.INSTANCE;
        }
        // Every kind other than 8 reaches this cast, so such an instance must have been built with
        // a ComposeState.
        ComposeState leftHanded = (ComposeState) first;
        // The switch shows the state's current value and sends each change straight to
        // PlaySettings.setLeftHanded, not to the state.
        AppUtils.iconRow(new VectorIcon("Filled.SwapHoriz"), UiResources.string(R.string.settings_left_handed, composer),
                UiResources.string(R.string.settings_left_handed_sub, composer), (Boolean) leftHanded.getValue(),
                v -> { PlaySettings.setLeftHanded((Boolean) v); return Unit.INSTANCE; }, composer, 0);
        return Unit.INSTANCE;
    }
}
