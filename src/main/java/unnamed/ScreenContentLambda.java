/*
 * Renders two pieces of a settings screen as a composable two-argument function of a composer and
 * its change flags, with the piece chosen by kind. The constructor taking a version string and an
 * activity sets kind 8, which draws an app version row, an optional privacy options row and a
 * clear data row. The constructor taking a coroutine scope and a context sets kind 9, which draws
 * one button that runs a remembered ScreenAction. The four generic fields carry different objects
 * for each kind, and invoke casts them back according to kind, so a field's type depends on which
 * constructor ran.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.belnonia.megadrum.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Selects the branch in invoke. The constructors only ever set 8 or 9, and every kind but 8
     * takes the default branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 9 keeps the scope in first, the flag in second, the context in third and the other flag
     * in fourth, matching the casts in the default branch.
     */
    public ScreenContentLambda(kotlinx.coroutines.CoroutineScope scope, Context context, ComposeState flag, ComposeState otherFlag) {
        this.kind = 9;
        this.first = scope;
        this.third = context;
        this.second = flag;
        this.fourth = otherFlag;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        int kind = this.kind;
        // Both branches treat a remembered value equal to Composer.EMPTY as not yet stored, and
        // create their action only then.
        Object empty = Composer.EMPTY;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object fourth = this.fourth;
        Object second = this.second;
        Object third = this.third;
        Object first = this.first;
        switch (kind) {
            case 8: {
                String version = (String) first;
                Activity activity = (Activity) third;
                ComposeState privacyAvailable = (ComposeState) fourth;
                ComposeState clearDataFlag = (ComposeState) second;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changedObj;
                // shouldExecute gets the low bit of flags and whether the two low bits differ from
                // 2. For example, flags 2 passes 0 and false, and flags 3 passes 1 and true. When
                // it returns false, the whole body is skipped through skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The icon is cached in a static field. The first run that finds it null
                    // builds it from the path commands below and stores it, and later runs reuse
                    // it.
                    VectorIcon infoIcon = AppUtils.infoIcon;
                    if (infoIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Info", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFill = PathConstants.defaultFillType;
                        SolidFill brush = new SolidFill(ColorBox.black);
                        PathCommands path = new PathCommands(3);
                        path.moveTo(12.0F, 2.0F);
                        path.curveTo(6.48F, 2.0F, 2.0F, 6.48F, 2.0F, 12.0F);
                        path.reflectiveCurveToRelative(4.48F, 10.0F, 10.0F, 10.0F);
                        path.reflectiveCurveToRelative(10.0F, -4.48F, 10.0F, -10.0F);
                        path.reflectiveCurveTo(17.52F, 2.0F, 12.0F, 2.0F);
                        path.close();
                        path.moveTo(13.0F, 17.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.verticalLineToRelative(-6.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(6.0F);
                        path.close();
                        path.moveTo(13.0F, 9.0F);
                        path.horizontalLineToRelative(-2.0F);
                        path.lineTo(11.0F, 7.0F);
                        path.horizontalLineToRelative(2.0F);
                        path.verticalLineToRelative(2.0F);
                        path.close();
                        // The path's nodes become one path filled with a solid black brush, and
                        // build then produces the icon.
                        ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        infoIcon = AppUtils.infoIcon = builder.build();
                    }
                    // The version string follows the localized app version title, and the row gets
                    // a null action.
                    AppUtils.settingsRow(infoIcon, UiResources.string(R.string.settings_app_version, composer), version, 0L, false, false, false, null, composer, 24960,
                            232);
                    // The privacy row and its divider appear only when privacyAvailable currently
                    // holds true and an activity was supplied. A null activity hides them even
                    // when the state is true.
                    boolean showPrivacy = (Boolean) privacyAvailable.getValue();
                    Modifier baseModifier = Modifier.INSTANCE;
                    if (showPrivacy && activity != null) {
                        // Each branch opens a replace group with its own key, and the single end
                        // call below closes both, so the group nesting stays balanced whichever
                        // branch runs.
                        composer.startReplaceGroup(1577655557);
                        // The divider is inset by 56 on the first padding value only.
                        Buttons.divider(IconSet.paddingAll(baseModifier, 56.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                        VectorIcon privacyIcon = AppUtils.privacyTipIcon;
                        if (privacyIcon == null) {
                            ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PrivacyTip", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            int defaultFill = PathConstants.defaultFillType;
                            SolidFill brush = new SolidFill(ColorBox.black);
                            PathCommands path = new PathCommands(3);
                            path.moveTo(12.0F, 1.0F);
                            path.lineTo(3.0F, 5.0F);
                            path.verticalLineToRelative(6.0F);
                            path.curveToRelative(0.0F, 5.55F, 3.84F, 10.74F, 9.0F, 12.0F);
                            path.curveToRelative(5.16F, -1.26F, 9.0F, -6.45F, 9.0F, -12.0F);
                            path.verticalLineTo(5.0F);
                            path.lineTo(12.0F, 1.0F);
                            path.lineTo(12.0F, 1.0F);
                            path.close();
                            path.moveTo(11.0F, 7.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(2.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(7.0F);
                            path.close();
                            path.moveTo(11.0F, 11.0F);
                            path.horizontalLineToRelative(2.0F);
                            path.verticalLineToRelative(6.0F);
                            path.horizontalLineToRelative(-2.0F);
                            path.verticalLineTo(11.0F);
                            path.close();
                            ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                            privacyIcon = builder.build();
                            AppUtils.privacyTipIcon = privacyIcon;
                        }
                        String privacyTitle = UiResources.string(R.string.settings_privacy_options, composer);
                        String privacySubtitle = UiResources.string(R.string.settings_privacy_options_sub, composer);
                        // The remembered action is rebuilt when the activity instance changed
                        // since the last composition or nothing is stored yet, so the row never
                        // keeps an action bound to an earlier activity.
                        boolean activityChanged = composer.changedInstance(activity);
                        Object privacyAction = composer.rememberedValue();
                        if (activityChanged || privacyAction == empty) {
                            privacyAction = new ActivityAction(12, activity);
                            composer.updateRememberedValue(privacyAction);
                        }
                        AppUtils.settingsRow(privacyIcon, privacyTitle, privacySubtitle, 0L, false, false, false, (Function0) privacyAction, composer, 0, 120);
                    } else {
                        composer.startReplaceGroup(1562504958);
                    }
                    composer.end(false);
                    // This divider and the clear data row are drawn whether or not the privacy row
                    // was.
                    Buttons.divider(IconSet.paddingAll(baseModifier, 56.0F, 0.0F, 0.0F, 0.0F, 14), 0.0F, 0L, composer, 6, 6);
                    VectorIcon deleteIcon = AppUtils.deleteIcon;
                    if (deleteIcon == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.DeleteForever", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                        int defaultFill = PathConstants.defaultFillType;
                        SolidFill brush = new SolidFill(ColorBox.black);
                        PathCommands path = new PathCommands(3);
                        path.moveTo(6.0F, 19.0F);
                        path.curveToRelative(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
                        path.horizontalLineToRelative(8.0F);
                        path.curveToRelative(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
                        path.lineTo(18.0F, 7.0F);
                        path.lineTo(6.0F, 7.0F);
                        path.verticalLineToRelative(12.0F);
                        path.close();
                        path.moveTo(8.46F, 11.88F);
                        path.lineToRelative(1.41F, -1.41F);
                        path.lineTo(12.0F, 12.59F);
                        path.lineToRelative(2.12F, -2.12F);
                        path.lineToRelative(1.41F, 1.41F);
                        path.lineTo(13.41F, 14.0F);
                        path.lineToRelative(2.12F, 2.12F);
                        path.lineToRelative(-1.41F, 1.41F);
                        path.lineTo(12.0F, 15.41F);
                        path.lineToRelative(-2.12F, 2.12F);
                        path.lineToRelative(-1.41F, -1.41F);
                        path.lineTo(10.59F, 14.0F);
                        path.lineToRelative(-2.13F, -2.12F);
                        path.close();
                        path.moveTo(15.5F, 4.0F);
                        path.lineToRelative(-1.0F, -1.0F);
                        path.horizontalLineToRelative(-5.0F);
                        path.lineToRelative(-1.0F, 1.0F);
                        path.lineTo(5.0F, 4.0F);
                        path.verticalLineToRelative(2.0F);
                        path.horizontalLineToRelative(14.0F);
                        path.lineTo(19.0F, 4.0F);
                        path.close();
                        ImageVectorBuilder.addPath(builder, (ArrayList) path.nodes, brush);
                        deleteIcon = builder.build();
                        AppUtils.deleteIcon = deleteIcon;
                    }
                    String clearTitle = UiResources.string(R.string.settings_clear_data, composer);
                    String clearSubtitle = UiResources.string(R.string.settings_clear_data_sub, composer);
                    // The row is tinted with the errorColor read from the theme colours provided
                    // through AppTheme.LocalColors.
                    long tint = ((SchemeColors) composer.consume(AppTheme.LocalColors)).errorColor;
                    // The toggle is created only when nothing is remembered. It is not keyed on
                    // clearDataFlag, so it keeps the state object it was first given.
                    Object clearAction = composer.rememberedValue();
                    if (clearAction == empty) {
                        clearAction = new FlagToggle(clearDataFlag, 16);
                        composer.updateRememberedValue(clearAction);
                    }
                    // Unlike the version row, this row passes the error tint and uses the
                    // remembered toggle as its click action.
                    AppUtils.settingsRow(deleteIcon, clearTitle, clearSubtitle, tint, false, false, false, (Function0) clearAction, composer, 12582912, 112);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reads the kind 9 fields back in the order the second constructor stored them.
            default: {
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) first;
                Context context = (Context) third;
                ComposeState flag = (ComposeState) second;
                ComposeState otherFlag = (ComposeState) fourth;
                Composer composer = (Composer) composerObj;
                int flags = (Integer) changedObj;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Uses | rather than || so both changedInstance checks run on every
                    // composition; a change in either the scope or the context rebuilds the
                    // action.
                    boolean changed = composer.changedInstance(scope) | composer.changedInstance(context);
                    Object action = composer.rememberedValue();
                    if (changed || action == empty) {
                        // The new ScreenAction receives the scope, both flags and the context. The
                        // flags are not change keys, so only a new scope or context replaces it.
                        ScreenAction screenAction = new ScreenAction(scope, flag, context, otherFlag, 8);
                        composer.updateRememberedValue(screenAction);
                        action = screenAction;
                    }
                    // The button is enabled only while flag holds false, and its content is a
                    // remembered composable wrapping the same flag.
                    Buttons.button((Function0) action, null, !(Boolean) flag.getValue(), null, null, null,
                            Composables.rememberContent(621721803, new FlagContent(flag, 1), composer), composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Kind 8 puts clearDataFlag in second and privacyAvailable in fourth, where case 8 reads it as
     * a ComposeState.
     */
    public ScreenContentLambda(String version, Activity activity, ComposeState privacyAvailable, ComposeState clearDataFlag) {
        // The version string and the activity go into first and third, where case 8 casts them
        // back to String and Activity.
        this.kind = 8;
        this.first = version;
        this.third = activity;
        this.fourth = privacyAvailable;
        this.second = clearDataFlag;
    }
}
