/*
 * Builds the settings screen and its reusable row and section pieces on a composer that tracks
 * which arguments changed, plus a few helpers for analytics, opening links and picking colour
 * schemes. settingsScreen collects the stores' current values and remembers its dialog flags. It
 * then lays out a top bar, several settingsSection cards whose contents are remembered lambdas, a
 * list of partnerAppItem cards and an about section, and after the layout shows whichever dialogs
 * are flagged. Each composable follows one pattern: open a restart group, fold per-argument change
 * bits into a dirty mask, render or skip, then give the restart scope a lambda that repeats the
 * call with the same arguments. partnerAppItem and openPartnerApp share one preferences file and
 * key that record which partner badges were seen, and every settingsRow that shows an arrow shares
 * the static arrowRight icon.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.Trace;
import android.widget.Toast;
import android.window.BackEvent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.belnonia.megadrum.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Static helpers shared across the app: the settings composables and their small helpers. The
 * library parts that were mixed in live in AppUtilsLibrary.
 */
public abstract class AppUtils
{
    /** Icons built once by the settings rows and kept for every later row. */
    public static VectorIcon arrowRight;
    public static VectorIcon infoIcon;
    public static VectorIcon privacyTipIcon;
    public static VectorIcon deleteIcon;

    /**
     * Returns the SchemeColors value currently provided under AppTheme.LocalColors, read through
     * the composer, so callers need an active composer.
     */
    public static SchemeColors currentDimens(final Composer composer) {
        return (SchemeColors) composer.consume(AppTheme.LocalColors);
    }
    
    /**
     * The same lookup, for the typography provided under LocalTypography.key.
     */
    public static AppTypography currentTypography(final Composer composer) {
        return (AppTypography) composer.consume(LocalTypography.key);
    }
    
    /**
     * Logs one kit_download_result analytics event carrying the kit id, a tier of premium or
     * default taken from kit.isPremium, and the caller's result string. The analytics instance is
     * fetched from the application context on every call.
     */
    public static void logKitDownloadResult(final Application application, final KitDescriptor kit, final String result, final String errorType) {
        final Bundle bundle = new Bundle();
        bundle.putString("kit_id", kit.id);
        String tier;
        if (kit.isPremium) {
            tier = "premium";
        }
        else {
            tier = "default";
        }
        bundle.putString("kit_tier", tier);
        bundle.putString("result", result);
        // error_type is added only when an error type is given. take keeps at most the first 40
        // characters, so a 55-character message is logged as its first 40 and a 12-character one
        // unchanged.
        if (errorType != null) {
            bundle.putString("error_type", kotlin.text.StringsKt.take(errorType, 40));
        }
        FirebaseAnalytics.getInstance(application.getApplicationContext()).logEvent("kit_download_result", bundle);
    }
    
    /**
     * Opens url with a VIEW intent. Any exception from parsing, from the null check or from
     * starting the activity is caught here, including the case where no installed app handles the
     * link.
     */
    public static final void openUrlOrToast(final Context context, final String url, final String fallbackMessage) {
        try {
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse(url))));
        }
        catch (final Exception ex) {
            // With a null fallbackMessage the failure is silent; otherwise the message is shown as
            // a toast with duration 1, the long length.
            if (fallbackMessage != null) {
                Toast.makeText(context, fallbackMessage, 1).show();
            }
        }
    }
    
    /**
     * Shows the theme picker dialog. Only option and enabled are compared here, each setting its
     * own three-bit slot to 4 or 32 when different and to 2 or 16 when the same. The three
     * callbacks keep whatever bits the caller passed in changed.
     */
    public static final void renderStatus(final ThemeMode option, final boolean enabled, final Function1 onSelect, final Function0 onConfirm, final Function0 onDismiss, final Composer composer, final int changed) {
        composer.startRestartGroup(346384320);
        final int dirty = (composer.changedInt(option.ordinal()) ? 4 : 2) | changed | (composer.changedBoolean(enabled) ? 32 : 16);
        // Mask 0x2493 covers bit 0 and the low bit of the five argument slots (bits 1, 4, 7, 10,
        // 13). The second argument is false only when all five read 'same' (0x2492) and bit 0 is
        // clear. settingsScreen passes 28032 (0x6D80), which sets bits 7, 10 and 13 for the
        // callbacks, so in practice only option and enabled decide.
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            // The dialog content is a remembered StatusContent holding all five arguments, and
            // onDismiss is also handed to the dialog itself, so the dialog and its content share
            // one dismiss callback.
            Dialogs.dialog(onDismiss, new DialogOption(3), Composables.rememberContent(-55915305, new StatusContent(enabled, onDismiss, onConfirm, onSelect, option, 0), composer), composer, 438, 0);
        }
        else {
            // Skipping jumps past the group, so the earlier output for this call stays in place.
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Stores a StatusContent with the original arguments and changed bits as the restart
            // action, so a recomposition of just this scope can repeat the call.
            scope.updateBlock = new StatusContent(option, enabled, onSelect, onConfirm, onDismiss, changed);
        }
    }

    /**
     * Draws one partner app card. Only app is compared, so its slot (4 or 2) and bit 0 of changed
     * alone decide whether to skip.
     */
    public static final void partnerAppItem(final PartnerApp app, final Composer composer, final int changed) {
        composer.startRestartGroup(-977541609);
        final int dirty = (composer.changedInstance(app) ? 4 : 2) | changed;
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x3) != 0x2)) {
            final Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // The badge flag is created once for this slot, so preferences are read only on the
            // first composition here. Afterwards only writes to the state object itself change the
            // badge.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.EMPTY) {
                final boolean showBadge = app.showBadge;
                final String packageName = app.packageName;
                // The file name and key here must stay identical to the ones openPartnerApp
                // writes, or a seen badge would come back.
                final SharedPreferences sharedPreferences = context.getSharedPreferences("megadrum_partner_badges", 0);
                final Set empty = kotlin.collections.SetsKt.emptySet();
                // The empty default covers a missing key, and the null check below covers a null
                // result, so seen is never null.
                final Set<String> stringSet = sharedPreferences.getStringSet("seen_packages", empty);
                final Set seen = stringSet != null ? stringSet : empty;
                // The badge shows only when the app is flagged for one and its package name is not
                // yet in seen_packages. For example, a flagged app whose package was recorded on
                // an earlier tap starts hidden.
                remembered = ComposeState.mutableStateOf(showBadge && !seen.contains(packageName));
                composer.updateRememberedValue(remembered);
            }
            final ComposeState badgeVisible = (ComposeState) remembered;
            final Modifier modifier = IconSet.paddingAll(Modifiers.fillMaxWidth(Modifier.INSTANCE, 1.0f), 0.0f, 0.0f, 0.0f, 12.0f, 7);
            final RoundedShape shape = new RoundedShape(12.0f);
            final Object elevation = Cards.elevation(62, 4.0f);
            final CompositionKey colorsKey = AppTheme.LocalColors;
            // The card's content lambda receives app, context and the badge state, the same three
            // values openPartnerApp takes.
            Cards.card(modifier, shape, Cards.colors(((SchemeColors) composer.consume(colorsKey)).surface, ((SchemeColors) composer.consume(colorsKey)).onSurface, composer, 12), elevation, Composables.rememberContent(-917564023, new PartnerCardContent(app, context, badgeVisible, 2), composer), composer, 196614, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda holds app and changed so the item can be recomposed on its own.
            scope.updateBlock = new GroupLambda(app, changed, 8);
        }
    }
    
    /**
     * Handles a partner tap. The first time it clears the badge and records the package, and every
     * time it opens the app's store page with a campaign referrer.
     */
    public static final void openPartnerApp(final Context context, final PartnerApp app, final ComposeState badgeVisible) {
        // Only a visible badge triggers the write, so repeated taps do not rewrite preferences.
        if ((Boolean) badgeVisible.getValue()) {
            badgeVisible.setValue(Boolean.FALSE);
            final String packageName = app.packageName;
            final SharedPreferences sharedPreferences = context.getSharedPreferences("megadrum_partner_badges", 0);
            final Set empty = kotlin.collections.SetsKt.emptySet();
            final Set<String> stringSet = sharedPreferences.getStringSet("seen_packages", empty);
            // plus builds a new set with the old entries and this package and leaves the set
            // returned by getStringSet untouched. A package that is already present stays a single
            // entry.
            final Set seen = kotlin.collections.SetsKt.plus(stringSet != null ? stringSet : empty, packageName);
            // apply stores the set without blocking this call. The file and key must match those
            // that partnerAppItem reads.
            sharedPreferences.edit().putStringSet("seen_packages", seen).apply();
        }
        // This and the following lines run whether or not the badge was visible.
        final String campaign = app.campaign;
        final String packageName = app.packageName;
        // The referrer is already percent-encoded (%3D for '=', %26 for '&'), so its utm pairs
        // travel as one referrer value and do not split into separate parameters of the outer URL.
        // For example, campaign x ends in …%26utm_campaign%3Dx.
        final String referrer = Strings.concat("utm_source%3Dmegadrum%26utm_medium%3Din_app%26utm_campaign%3D", campaign);
        try {
            // First tries the store app's details URI scheme with the package id and referrer.
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("market://details?id=" + packageName + "&referrer=" + referrer))));
        }
        catch (final Exception ex) {
            // If that throws, for instance because no app handles that scheme, the same details
            // page is opened over https with the same query.
            context.startActivity(new Intent("android.intent.action.VIEW", Objects.requireNonNull(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName + "&referrer=" + referrer))));
        }
    }
    
    /**
     * Draws one settings row: icon, title and optional subtitle on the left, and at the end a
     * spinner, a crown or an arrow. Bits of defaults select which trailing parameters take their
     * fallback: 0x8 tint, 0x10 showArrow, 0x20 showCrown, 0x40 loading, 0x80 onClick.
     */
    public static final void settingsRow(final VectorIcon icon, final String title, final String subtitle, long tint, boolean showArrow, boolean showCrown, boolean loading, final Function0 onClick, final Composer composer, final int changed, final int defaults) {
        composer.startRestartGroup(-1690251362);
        // Argument slots are three bits wide from bit 1 upwards: icon 1–3, title 4–6, subtitle
        // 7–9, tint 10–12, showArrow 13–15, showCrown 16–18, loading 19–21, onClick 22–24. A
        // compared argument sets the middle bit of its slot when different (32 for title) and the
        // low bit when the same (16).
        int dirty = (composer.changed(icon) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
        // subtitle is compared only when the caller left bits 7–8 empty. A caller that already
        // knows the answer passes it in changed.
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(subtitle) ? 256 : 128;
        }
        int tintBits;
        // A defaulted tint is not compared, because the value passed in is replaced below; its
        // slot is marked 1024 ('same') for now.
        if ((defaults & 0x8) == 0 && composer.changedLong(tint)) {
            tintBits = 2048;
        }
        else {
            tintBits = 1024;
        }
        int dirtyWithTint = dirty | tintBits;
        final int arrowDefault = defaults & 0x10;
        if (arrowDefault != 0) {
            // A defaulted argument gets both low bits of its slot (0x6000 for showArrow), which
            // the skip test below treats like 'same'.
            dirtyWithTint |= 0x6000;
        }
        else if ((changed & 0x6000) == 0) {
            dirtyWithTint |= composer.changedBoolean(showArrow) ? 16384 : 8192;
        }
        final int crownDefault = defaults & 0x20;
        int dirtyWithCrown;
        if (crownDefault != 0) {
            dirtyWithCrown = dirtyWithTint | 0x30000;
        }
        else {
            // showCrown and loading are compared regardless of what changed holds, unlike
            // showArrow and onClick, which honour a caller's answer.
            dirtyWithCrown = dirtyWithTint | (composer.changedBoolean(showCrown) ? 131072 : 65536);
        }
        final int loadingDefault = defaults & 0x40;
        int flags;
        if (loadingDefault != 0) {
            flags = dirtyWithCrown | 0x180000;
        }
        else {
            flags = dirtyWithCrown | (composer.changedBoolean(loading) ? 1048576 : 524288);
        }
        final int clickDefault = defaults & 0x80;
        if (clickDefault != 0) {
            flags |= 0xC00000;
        }
        else if ((changed & 0xC00000) == 0) {
            flags |= composer.changedInstance(onClick) ? 8388608 : 4194304;
        }
        Function0 clickAction;
        // Mask 0x492493 takes bit 0 plus the low bit of all eight slots. Rendering can be skipped
        // only if each of those low bits is set and bit 0 is clear; all eight 'same' gives exactly
        // 0x492492.
        if (composer.shouldRender(flags & 0x1, (flags & 0x492493) != 0x492492)) {
            composer.startDefaults();
            // If bit 0 of changed is set and the composer reports its defaults still valid, the
            // defaults group is skipped and onClick is used as passed. Otherwise each parameter
            // flagged in defaults gets its fallback below.
            if ((changed & 0x1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaults & 0x8) != 0) {
                    // Clearing bits 10–12 removes the tint slot's change information, so the flags
                    // forwarded to Icon.draw make no claim about tint.
                    flags &= ~0x1C00;
                }
                clickAction = onClick;
            }
            else {
                if ((defaults & 0x8) != 0) {
                    // The default tint is the scheme's muted colour, read at the moment the
                    // defaults are resolved.
                    tint = ((SchemeColors) composer.consume(AppTheme.LocalColors)).muted;
                    flags &= ~0x1C00;
                }
                if (arrowDefault != 0) {
                    showArrow = true;
                }
                if (crownDefault != 0) {
                    showCrown = false;
                }
                if (loadingDefault != 0) {
                    loading = false;
                }
                // A defaulted onClick becomes null, which makes the row non-clickable and also
                // suppresses the arrow further down.
                if (clickDefault != 0) {
                    clickAction = null;
                }
                else {
                    clickAction = onClick;
                }
            }
            composer.endDefaults();
            final Modifier base = Modifier.INSTANCE;
            final Modifier fullWidth = Modifiers.fillMaxWidth(base, 1.0f);
            Modifier clickModifier;
            // Clickable rows wrap the action in a semantics modifier. Each branch opens and closes
            // its own replace group, so the group structure stays balanced whichever branch runs.
            if (clickAction != null) {
                composer.startReplaceGroup(-833907371);
                // 8388608 (bit 23) is the 'different' marking of the onClick slot, so the
                // remembered ClickAction is rebuilt only when onClick changed or nothing was
                // remembered yet.
                final int clickChanged = (0x1C00000 & flags) == 8388608 ? 1 : 0;
                Object remembered = composer.rememberedValue();
                if (clickChanged != 0 || remembered == Composer.EMPTY) {
                    remembered = new ClickAction(1, clickAction);
                    composer.updateRememberedValue(remembered);
                }
                clickModifier = AppUiUtils.withSemanticsModifier(base, false, null, (Function0) remembered, 15);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(-833906458);
                composer.endGroup(false);
                clickModifier = base;
            }
            // The 16 padding comes after the click modifier, so the padded area is part of the
            // clickable region.
            final Modifier rowModifier = Modifiers.padding(fullWidth.then(clickModifier), 16.0f);
            final VerticalAlignment centerVertically = Alignments.CenterVertically;
            // The row node below is created or reused, then receives its measure policy, locals,
            // key hash, init and modifier in that order. The same sequence repeats for every
            // layout node in this file.
            final MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            // The compound key of the current position is hashed to an int and stored on the node
            // through SetCompositeKeyHash.
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalValues localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeUtils.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeSetters.Constructor;
            // composer.inserting is true on the first composition at this position, when a node is
            // created from Constructor. It is false when the existing node is reused.
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHash, setCompositeKey);
            final NodeInit reusePolicy = NodeSetters.Init;
            ComposerUtils.init(composer, reusePolicy);
            final NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            // The flags keep the icon slot (0xE) and the tint slot (0x1C00) in place, matching
            // Icon.draw's first and fourth slots. 0x1B0 sets both low bits of the second and third
            // slots.
            Icon.draw(icon, null, Modifiers.size(base, 24.0f), tint, composer, (flags & 0xE) | 0x1B0 | (flags & 0x1C00), 0);
            Spacer.place(composer, Modifiers.width(base, 16.0f));
            // Weight 1 lets the text column take the width left over after the icon, the spacer
            // and the trailing element.
            final Modifier weight = new ImageWeight(1.0f, true);
            final MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap2 = composer.currentLocalMap();
            final Modifier materialized2 = ComposeUtils.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap2);
            ComposerUtils.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized2);
            final CompositionKey stylesKey = LocalTypography.key;
            // (flags >> 3) & 0xE moves the title slot (bits 4–6) into Text's first slot (bits
            // 1–3). The subtitle below uses >> 6 to do the same for bits 7–9.
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(stylesKey)).body, composer, (flags >> 3) & 0xE, 0, 131070);
            // A replace group is opened in both branches and closed once after them, so a null
            // subtitle still leaves a matching empty group.
            if (subtitle != null) {
                composer.startReplaceGroup(-43781840);
                final TypographyHolder captionStyle = ((AppTypography) composer.consume(stylesKey)).caption;
                TextComposables.Text(subtitle, null, ((SchemeColors) composer.consume(AppTheme.LocalColors)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (flags >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(-74755490);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // The trailing element follows this order of priority: loading, then showCrown, then
            // the arrow. For example, loading true with showCrown true shows only the 20 dp
            // spinner.
            if (loading) {
                composer.startReplaceGroup(1082604424);
                ProgressIndicators.circular(Modifiers.size(base, 20.0f), 0L, 2.0f, 0L, 0, 0.0f, composer, 390, 58);
                composer.endGroup(false);
            }
            else if (showCrown) {
                composer.startReplaceGroup(-798893838);
                // The crown is drawn at 20 dp in the fixed gold colour, whatever the theme.
                final ImagePainter crown = ModifierFactory.painter(R.drawable.crown, composer);
                final long gold = ColorBox.gold;
                Icon.painter(crown, null, Modifiers.size(base, 20.0f), gold, composer, 3512);
                composer.endGroup(false);
            }
            else {
                // The arrow appears only on clickable rows, so showArrow true with a null onClick
                // leaves the end of the row empty.
                if (showArrow && clickAction != null) {
                    composer.startReplaceGroup(1082616217);
                    // The arrow vector is built once and kept in AppUtils.arrowRight for
                    // every later row.
                    VectorIcon arrow = AppUtils.arrowRight;
                    if (arrow == null) {
                        final ImageVectorBuilder builder = new ImageVectorBuilder("AutoMirrored.Filled.KeyboardArrowRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        final int fillType = PathConstants.defaultFillType;
                        final SolidFill fill = new SolidFill(ColorBox.black);
                        final ArrayList path = new ArrayList<>(32);
                        // Absolute points and relative offsets in the 24 by 24 viewport trace a
                        // chevron: (8.59,16.59) to (13.17,12) to (8.59,7.41) to (10,6), then +6,+6
                        // to (16,12), −6,+6 to (10,18), and −1.41,−1.41 back to the start before
                        // closing.
                        path.add(new PathNodes.Move(8.59f, 16.59f));
                        path.add(new PathNodes.Line(13.17f, 12.0f));
                        path.add(new PathNodes.Line(8.59f, 7.41f));
                        path.add(new PathNodes.Line(10.0f, 6.0f));
                        path.add(new PathNodes.RelativeLine(6.0f, 6.0f));
                        path.add(new PathNodes.RelativeLine(-6.0f, 6.0f));
                        path.add(new PathNodes.RelativeLine(-1.41f, -1.41f));
                        path.add(PathNodes.CLOSE);
                        ImageVectorBuilder.addPath(builder, path, fill);
                        arrow = builder.build();
                        AppUtils.arrowRight = arrow;
                    }
                    // The arrow is tinted with the scheme's muted colour.
                    Icon.draw(arrow, null, null, ((SchemeColors) composer.consume(AppTheme.LocalColors)).muted, composer, 48, 4);
                }
                else {
                    composer.startReplaceGroup(-830164344);
                }
                composer.endGroup(false);
            }
            // Closes the row node opened near the top of the render branch.
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
            // On a skip the passed onClick is kept, so the restart lambda holds the caller's
            // value.
            clickAction = onClick;
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart action captures the values as resolved, including fallbacks when
            // defaults ran, together with the original changed and defaults masks.
            scope.updateBlock = new SettingsRowRestart(icon, title, subtitle, tint, showArrow, showCrown, loading, clickAction, changed, defaults);
        }
    }

    /**
     * Composes the whole settings screen. navigator is the only compared argument, so it alone,
     * together with bit 0, decides skipping.
     */
    public static final void settingsScreen(final Navigator navigator, final Composer composer, final int changed) {
        // This label is used when the package manager cannot report a version name.
        String versionName = "5.0.0";
        composer.startRestartGroup(1751539393);
        final int dirty = changed | (composer.changedInstance(navigator) ? 4 : 2);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x3) != 0x2)) {
            final Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
            // activity is null when the provided context is not an Activity. It is only forwarded
            // to the about section.
            final Activity activity = context instanceof Activity ? (Activity) context : null;
            final BillingManager billingManager = (BillingManager) composer.consume(LocalBillingManager.INSTANCE);
            // Remembered values are matched by call order within this group, so the sequence of
            // rememberedValue calls below must stay fixed. Moving or inserting one would hand an
            // earlier slot's value to the wrong variable.
            Object scopeValue = composer.rememberedValue();
            final Object empty = Composer.EMPTY;
            if (scopeValue == empty) {
                // The coroutine scope takes the first slot and is later passed to the about dialog
                // content.
                scopeValue = ComposeEffects.rememberCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            final kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeValue;
            // Each store's flow is collected into state, so a new value from any of these seven
            // stores recomposes this screen and reaches the sections as a state object.
            final ComposeState dynamicColorState = ComposeEffects.collectAsState(DynamicColorStore.dynamicColor, null, composer);
            final ComposeState consentState = ComposeEffects.collectAsState(ConsentStore.consent, null, composer);
            final ComposeState themeOptionState = ComposeEffects.collectAsState(ThemeStore.modeState, null, composer);
            final ComposeState colorModeState = ComposeEffects.collectAsState(ThemeStore.colorState, null, composer);
            final ComposeState drumSettingsState = ComposeEffects.collectAsState(PlaySettings.leftHanded, null, composer);
            final ComposeState volumeState = ComposeEffects.collectAsState(AudioPrefs.accompanimentVolume, null, composer);
            final ComposeState latencyState = ComposeEffects.collectAsState(AudioPrefs.reduceExternalVolume, null, composer);
            Object versionValue = composer.rememberedValue();
            // The version lookup runs only when nothing is remembered yet. The result, whether the
            // installed name or the fallback, is then remembered as a string.
            if (versionValue == empty) {
                try {
                    // A null versionName from the package info leaves the fallback in place.
                    final String installedVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                    if (installedVersion != null) {
                        versionName = installedVersion;
                    }
                }
                catch (final PackageManager.NameNotFoundException ex) {
                    // keep the default version label
                }
                composer.updateRememberedValue(versionName);
                versionValue = versionName;
            }
            final String version = (String) versionValue;
            // These strings are resolved here during composition and captured by the premium and
            // support lambdas.
            final String serviceUnavailable = UiResources.string(R.string.settings_service_unavailable, composer);
            final String restoreOk = UiResources.string(R.string.settings_restore_ok, composer);
            final String restoreNone = UiResources.string(R.string.settings_restore_none, composer);
            final String restoreFail = UiResources.string(R.string.settings_restore_fail, composer);
            final String whatsappFallback = UiResources.string(R.string.settings_whatsapp_fallback, composer);
            // Seven independent Boolean flags follow, each starting false: about dialog, pending
            // about action, theme picker, colour-mode dialog, confirm dialog, support dialog and
            // premium busy.
            Object remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState aboutDialogVisible = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState aboutActionPending = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState themePickerVisible = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState colorModeDialogVisible = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState confirmDialogVisible = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState supportDialogVisible = (ComposeState) remembered;
            remembered = composer.rememberedValue();
            if (remembered == empty) {
                remembered = ComposeState.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(remembered);
            }
            final ComposeState premiumBusy = (ComposeState) remembered;
            // The outer column is painted with the scheme background on a RoundedShape of radius
            // 0, a square-cornered shape that the top bar reuses.
            final Modifier fillMax = Modifiers.Base;
            final CompositionKey colorsKey = AppTheme.LocalColors;
            final long background = ((SchemeColors) composer.consume(colorsKey)).background;
            final RoundedShape rectangle = new RoundedShape(0.0f);
            final Modifier screenModifier = Backgrounds.colorBackground(fillMax, background, rectangle);
            final Object verticalTop = Arrangements.Top;
            final Object start = Alignments.Start;
            final MeasurePolicyHolder screenPolicy = RowPolicies.columnPolicy(verticalTop, start, composer, 0);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalValues localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeUtils.materialize(composer, screenModifier);
            final NodeFactory nodeFactory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, screenPolicy);
            final NodeSetter setLocalMap = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHash, setCompositeKey);
            final NodeInit reusePolicy = NodeSetters.Init;
            ComposerUtils.init(composer, reusePolicy);
            final NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            final Modifier base = Modifier.INSTANCE;
            // The top bar row is full width on the surface colour, with 4 dp of padding applied
            // over that background.
            final Modifier topBarModifier = IconSet.paddingOf(Backgrounds.colorBackground(Modifiers.fillMaxWidth(base, 1.0f), ((SchemeColors) composer.consume(colorsKey)).surface, rectangle), 0.0f, 4.0f, 1);
            final VerticalAlignment centerVertically = Alignments.CenterVertically;
            final MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap2 = composer.currentLocalMap();
            final Modifier materialized2 = ComposeUtils.materialize(composer, topBarModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap2);
            ComposerUtils.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized2);
            // NavAction(navigator, 5) is recreated whenever navigator changes, so the back button
            // does not keep a previous navigator.
            final boolean navigatorChanged = composer.changedInstance(navigator);
            Object backAction = composer.rememberedValue();
            if (navigatorChanged || backAction == empty) {
                backAction = new NavAction(navigator, 5);
                composer.updateRememberedValue(backAction);
            }
            Buttons.iconButton((Function0) backAction, null, false, null, null, null, SettingsParts.backIcon, composer, 805306368, 510);
            final String settingsTitle = UiResources.string(R.string.settings_title, composer);
            final CompositionKey stylesKey = LocalTypography.key;
            TextComposables.Text(settingsTitle, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(stylesKey)).headline, composer, 0, 0, 131070);
            // A weight-1 spacer after the title pushes the banner to the end of the row.
            Spacer.place(composer, new ImageWeight(1.0f, true));
            final AdSizes bannerSize = AdSizes.Banner;
            // The banner's callback is remembered the same way, with its own NavAction over
            // navigator.
            final boolean navigatorChanged2 = composer.changedInstance(navigator);
            Object bannerAction = composer.rememberedValue();
            if (navigatorChanged2 || bannerAction == empty) {
                bannerAction = new NavAction(navigator, 6);
                composer.updateRememberedValue(bannerAction);
            }
            AdBanner.show("ca-app-pub-0000000000000000/0000000000", null, bannerSize, (Function0) bannerAction, composer, 0, 2);
            composer.endGroup(true);
            // The content column is full width and has weight 1, so it takes the height left below
            // the top bar. Scrolling is applied before padding 16, so the padding scrolls along
            // with the content.
            final Modifier contentModifier = Modifiers.padding(Modifiers.verticalScroll(Modifiers.fillMaxWidth(base, 1.0f).then(new ImageWeight(1.0f, true)), null, true), 16.0f);
            final MeasurePolicyHolder contentPolicy = RowPolicies.columnPolicy(verticalTop, start, composer, 0);
            final int hashCode3 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap3 = composer.currentLocalMap();
            final Modifier materialized3 = ComposeUtils.materialize(composer, contentModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, contentPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap3);
            ComposerUtils.applyKeyHash(hashCode3, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized3);
            // Each section passes 48 as changed. That sets both low bits of the content slot (bits
            // 4–5), so settingsSection compares only the title.
            settingsSection(UiResources.string(R.string.settings_section_appearance, composer), Composables.rememberContent(-2007332769, new AppearanceSection(dynamicColorState, themeOptionState, themePickerVisible, colorModeState, colorModeDialogVisible, confirmDialogVisible), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            settingsSection(UiResources.string(R.string.settings_section_audio, composer), Composables.rememberContent(1584887496, new SectionLambda(28, volumeState, latencyState), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            settingsSection(UiResources.string(R.string.settings_section_drums, composer), Composables.rememberContent(1099942247, new GroupLambda(16, drumSettingsState), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            // The premium section gets the billing manager, the busy flag, the context and the
            // four result strings resolved above.
            settingsSection(UiResources.string(R.string.settings_section_premium, composer), Composables.rememberContent(614996998, new PremiumSection(billingManager, premiumBusy, context, serviceUnavailable, restoreOk, restoreNone, restoreFail), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            // The support section gets the context and the flag that shows the support dialog
            // further down.
            settingsSection(UiResources.string(R.string.settings_section_support, composer), Composables.rememberContent(130051749, new SettingsLambda(0, context, supportDialogVisible), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            final String partnerAppsTitle = UiResources.string(R.string.settings_partner_apps, composer);
            final TypographyHolder sectionStyle = ((AppTypography) composer.consume(stylesKey)).section;
            final long accent = ((SchemeColors) composer.consume(colorsKey)).accent;
            final Object semiBold = "SemiBold";
            // The partner apps heading is drawn directly in the same accent, semi-bold section
            // style that settingsSection uses, because the partner cards are not wrapped in a
            // section card.
            TextComposables.Text(partnerAppsTitle, IconSet.paddingAll(base, 4.0f, 0.0f, 0.0f, 8.0f, 6), accent, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composer, 1572912, 0, 131000);
            // The partner list is rebuilt from string and drawable resources each time this block
            // runs. Its cards are composed in list order inside one replace group.
            composer.startReplaceGroup(2065327579);
            for (final PartnerApp partnerApp : java.util.Arrays.asList(new PartnerApp[] {
                    new PartnerApp("BackJam", Objects.requireNonNull(context.getString(R.string.partner_backjam_desc)), R.drawable.partner_app_backjam_icon, java.util.Arrays.asList(new Integer[] { R.drawable.backjam_screenshot_1, R.drawable.backjam_screenshot_2, R.drawable.backjam_screenshot_3, R.drawable.backjam_screenshot_4 }), "com.backing", "backjam", true),
                    new PartnerApp("Pads Worship", Objects.requireNonNull(context.getString(R.string.partner_padsworship_desc)), R.drawable.partner_app_padsworship_icon, java.util.Arrays.asList(new Integer[] { R.drawable.padsworship_screenshot_1, R.drawable.padsworship_screenshot_2 }), "com.sampleworks.padsworship", "padsworship", false),
                    new PartnerApp("Mega Bass", Objects.requireNonNull(context.getString(R.string.partner_megabass_desc)), R.drawable.partner_app_megabass_icon, java.util.Arrays.asList(new Integer[] { R.drawable.megabass_screenshot_1, R.drawable.megabass_screenshot_2, R.drawable.megabass_screenshot_3 }), "com.sampleworks.megabass", "megabass", false),
                    new PartnerApp("Mega Piano", Objects.requireNonNull(context.getString(R.string.partner_megapiano_desc)), R.drawable.partner_app_megapiano_icon, java.util.Collections.singletonList(R.drawable.megapiano_screenshot_1), "com.sampleworks.megapiano", "megapiano", false),
                    new PartnerApp("Virtual Percussion", Objects.requireNonNull(context.getString(R.string.partner_percussion_desc)), R.drawable.partner_app_percussion_icon, java.util.Arrays.asList(new Integer[] { R.drawable.percussion_screenshot_1, R.drawable.percussion_screenshot_2, R.drawable.percussion_screenshot_3, R.drawable.percussion_screenshot_4, R.drawable.percussion_screenshot_5, R.drawable.percussion_screenshot_6, R.drawable.percussion_screenshot_7, R.drawable.percussion_screenshot_8 }), "com.sampleworks.percussao", "virtual_percussion", false) })) {
                // Passing 0 as changed leaves each card to compare its own app.
                partnerAppItem(partnerApp, composer, 0);
            }
            composer.endGroup(false);
            Spacer.place(composer, Modifiers.height(base, 16.0f));
            // The about section receives the remembered version string, the activity (possibly
            // null), the consent state and the about dialog flag.
            settingsSection(UiResources.string(R.string.settings_section_about, composer), Composables.rememberContent(-354893500, new ScreenContentLambda(version, activity, consentState, aboutDialogVisible), composer), composer, 48);
            Spacer.place(composer, Modifiers.height(base, 32.0f));
            // These two calls close the content column and then the outer screen column. The
            // dialogs below are composed after the layout.
            composer.endGroup(true);
            composer.endGroup(true);
            // Each dialog is composed only while its flag is true. A hidden dialog still opens an
            // empty group under the shared key 547509025, so the group sequence matches either
            // way.
            if ((Boolean) aboutDialogVisible.getValue()) {
                composer.startReplaceGroup(563751785);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    // The dismiss action is remembered once and closes over both the pending flag
                    // and the visibility flag.
                    dismiss = new DismissLambda(aboutActionPending, aboutDialogVisible, 3);
                    composer.updateRememberedValue(dismiss);
                }
                // Three remembered contents are built for this dialog. The first holds the
                // coroutine scope, the context and both flags, the second holds the two flags, and
                // the third is a text content over the pending flag.
                Dialogs.alertDialog((Function0) dismiss, Composables.rememberContent(1466155598, new ScreenContentLambda(scope, context, aboutActionPending, aboutDialogVisible), composer), null, Composables.rememberContent(1535803472, new SectionLambda(29, aboutDialogVisible, aboutActionPending), composer), SettingsParts.aboutDialogIcon, Composables.rememberContent(1640275283, new DialogText(aboutActionPending, 9), composer), null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) themePickerVisible.getValue()) {
                composer.startReplaceGroup(565256060);
                // The picker is given the current theme mode and dynamic-colour value taken
                // straight from the collected state.
                final ThemeMode themeOption = (ThemeMode) themeOptionState.getValue();
                final boolean dynamicColor = (Boolean) dynamicColorState.getValue();
                Object select = composer.rememberedValue();
                if (select == empty) {
                    select = new NoOpCallback(17);
                    composer.updateRememberedValue(select);
                }
                final Function1 onSelect = (Function1) select;
                Object confirm = composer.rememberedValue();
                if (confirm == empty) {
                    confirm = new ToggleAction(confirmDialogVisible, 23);
                    composer.updateRememberedValue(confirm);
                }
                final Function0 onConfirm = (Function0) confirm;
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(themePickerVisible, 24);
                    composer.updateRememberedValue(dismiss);
                }
                // 28032 marks the three callback slots with both low bits, which fits because each
                // callback was remembered once above.
                renderStatus(themeOption, dynamicColor, onSelect, onConfirm, (Function0) dismiss, composer, 28032);
            }
            else {
                // Here the hidden branch only opens the group, and the endGroup after the if
                // closes whichever branch ran.
                composer.startReplaceGroup(547509025);
            }
            composer.endGroup(false);
            if ((Boolean) colorModeDialogVisible.getValue()) {
                composer.startReplaceGroup(565604810);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(colorModeDialogVisible, 25);
                    composer.updateRememberedValue(dismiss);
                }
                // The colour-mode dialog content gets its own visibility flag and colorModeState.
                // Its dismiss action is remembered once.
                Dialogs.alertDialog((Function0) dismiss, Composables.rememberContent(1523963542, new DialogText(colorModeDialogVisible, 10), composer), null, null, SettingsParts.colorModeDialogIcon, Composables.rememberContent(1349256283, new SettingsLambda(colorModeDialogVisible, colorModeState), composer), null, 0L, 0L, 0L, 0L, null, composer, 1769526, 16284);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) supportDialogVisible.getValue()) {
                composer.startReplaceGroup(566817003);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(supportDialogVisible, 26);
                    composer.updateRememberedValue(dismiss);
                }
                // The support dialog content gets the context, the fallback text and its flag. Its
                // icon and title are fixed SettingsParts values.
                Dialogs.alertDialog((Function0) dismiss, Composables.rememberContent(-1689195467, new SupportDialogContent(context, whatsappFallback, supportDialogVisible), composer), null, Composables.rememberContent(817902007, new DialogText(supportDialogVisible, 7), composer), SettingsParts.supportDialogIcon, SettingsParts.supportDialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
                composer.endGroup(false);
            }
            else {
                composer.startReplaceGroup(547509025);
                composer.endGroup(false);
            }
            if ((Boolean) confirmDialogVisible.getValue()) {
                composer.startReplaceGroup(567573310);
                Object dismiss = composer.rememberedValue();
                if (dismiss == empty) {
                    dismiss = new ToggleAction(confirmDialogVisible, 15);
                    composer.updateRememberedValue(dismiss);
                }
                // The confirm dialog content gets navigator and its flag. As with the theme
                // picker, the shared endGroup after the if closes the group.
                Dialogs.alertDialog((Function0) dismiss, Composables.rememberContent(-607387180, new SectionLambda(27, navigator, confirmDialogVisible), composer), null, Composables.rememberContent(1899710294, new DialogText(confirmDialogVisible, 8), composer), SettingsParts.confirmDialogIcon, SettingsParts.confirmDialogTitle, null, 0L, 0L, 0L, 0L, null, composer, 1772598, 16276);
            }
            else {
                composer.startReplaceGroup(547509025);
            }
            composer.endGroup(false);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The restart lambda repeats settingsScreen with the same navigator and changed bits.
            restartScope.updateBlock = new IndexedFunction2(navigator, changed, 4);
        }
    }
    
    /**
     * Draws an optional accent heading and then a full-width card with 12 dp rounded corners on
     * the surface colour that hosts content.
     */
    public static final void settingsSection(final String title, final ComposableLambda content, final Composer composer, final int changed) {
        composer.startRestartGroup(-844849519);
        final int dirty = changed | (composer.changed(title) ? 4 : 2);
        // Mask 0x13 checks bit 0, the low bit of the title slot and the low bit of the content
        // slot. content is not compared here, so it reads unchanged only when the caller marks it,
        // as settingsScreen does with 48.
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x13) != 0x12)) {
            final Modifier base = Modifier.INSTANCE;
            if (title != null) {
                composer.startReplaceGroup(-403544261);
                final TypographyHolder sectionStyle = ((AppTypography) composer.consume(LocalTypography.key)).section;
                final long accent = ((SchemeColors) composer.consume(AppTheme.LocalColors)).accent;
                final Object semiBold = "SemiBold";
                // (dirty & 0xE) forwards the title slot as is. 0x180030 sets both low bits of
                // Text's second and seventh slots.
                TextComposables.Text(title, IconSet.paddingAll(base, 4.0f, 0.0f, 0.0f, 8.0f, 6), accent, 0L, semiBold, 0L, null, null, 0L, 0, false, 0, 0, sectionStyle, composer, (dirty & 0xE) | 0x180030, 0, 131000);
            }
            else {
                composer.startReplaceGroup(-433114479);
            }
            composer.endGroup(false);
            final Modifier modifier = Modifiers.fillMaxWidth(base, 1.0f);
            final RoundedShape shape = new RoundedShape(12.0f);
            final Object elevation = Cards.elevation(62, 4.0f);
            // content reaches the card through a remembered CardContent wrapper, with elevation 4
            // and the surface colour.
            Cards.card(modifier, shape, Cards.colors(((SchemeColors) composer.consume(AppTheme.LocalColors)).surface, 0L, composer, 14), elevation, Composables.rememberContent(1407975775, new CardContent(11, content), composer), composer, 196614, 16);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda repeats the call with title, content and changed.
            scope.updateBlock = new SettingsLambda(changed, 1, title, content);
        }
    }
    
    /**
     * Draws a slider row: icon, title with the progress shown as a whole percentage, optional
     * subtitle, and a slider from 0 to 1.
     */
    public static final void progressRow(final VectorIcon icon, final String title, final String subtitle, final float progress, final Function1 onChange, final Composer composer, final int changed) {
        composer.startRestartGroup(1279021125);
        // icon, title, subtitle and progress are compared here. onChange's slot (bits 13–15) comes
        // only from changed, so the caller must mark it before a skip is possible.
        final int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changedFloat(progress) ? 2048 : 1024);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final Modifier base = Modifier.INSTANCE;
            final Modifier rowModifier = Modifiers.padding(Modifiers.fillMaxWidth(base, 1.0f), 16.0f);
            final VerticalAlignment centerVertically = Alignments.CenterVertically;
            final HorizontalArrangement horizontalStart = Arrangements.Start;
            final MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(horizontalStart, centerVertically, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalValues localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeUtils.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHash, setCompositeKey);
            final NodeInit reusePolicy = NodeSetters.Init;
            ComposerUtils.init(composer, reusePolicy);
            final NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            final CompositionKey colorsKey = AppTheme.LocalColors;
            final long muted = ((SchemeColors) composer.consume(colorsKey)).muted;
            Icon.draw(icon, null, Modifiers.size(base, 24.0f), muted, composer, (dirty & 0xE) | 0x1B0, 0);
            Spacer.place(composer, Modifiers.width(base, 16.0f));
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            float titleWeight = Float.MAX_VALUE;
            float columnWeight;
            if (1.0f > Float.MAX_VALUE) {
                columnWeight = Float.MAX_VALUE;
            }
            else {
                columnWeight = 1.0f;
            }
            // The text column gets weight 1 and takes the row width left after the icon and the
            // spacer.
            final Modifier weight = new ImageWeight(columnWeight, true);
            final MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap2 = composer.currentLocalMap();
            final Modifier materialized2 = ComposeUtils.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap2);
            ComposerUtils.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized2);
            // An inner row puts the title and the percentage on one line.
            final MeasurePolicyHolder titleRowPolicy = RowPolicies.rowPolicy(horizontalStart, centerVertically, composer, 48);
            final int hashCode3 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap3 = composer.currentLocalMap();
            final Modifier materialized3 = ComposeUtils.materialize(composer, base);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, titleRowPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap3);
            ComposerUtils.applyKeyHash(hashCode3, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized3);
            final CompositionKey stylesKey = LocalTypography.key;
            final TypographyHolder bodyStyle = ((AppTypography) composer.consume(stylesKey)).body;
            if (!(1.0f > 0.0f)) {
                throw new IllegalArgumentException("invalid weight; must be greater than zero");
            }
            if (1.0f <= Float.MAX_VALUE) {
                titleWeight = 1.0f;
            }
            // With weight 1 the title fills the line, which pushes the percentage to its end.
            TextComposables.Text(title, new ImageWeight(titleWeight, true), 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, (dirty >> 3) & 0xE, 0, 131068);
            // The int cast truncates toward zero. Progress 0.456 gives 45.6 and shows "45%", and
            // 1.0 shows "100%".
            final String percent = (int) (100.0f * progress) + "%";
            final TypographyHolder valueStyle = ((AppTypography) composer.consume(stylesKey)).value;
            // The percentage uses the muted colour and the value style, which sets it apart from
            // the title.
            TextComposables.Text(percent, null, ((SchemeColors) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, valueStyle, composer, 0, 0, 131066);
            composer.endGroup(true);
            if (subtitle != null) {
                composer.startReplaceGroup(-515437847);
                final TypographyHolder captionStyle = ((AppTypography) composer.consume(stylesKey)).caption;
                TextComposables.Text(subtitle, null, ((SchemeColors) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(-544644745);
            }
            composer.endGroup(false);
            // (dirty >> 9) & 0x7E moves the progress and onChange slots (bits 10–15) down to the
            // slider's first two slots (bits 1–6). The slider's 0 to 1 range matches the
            // percentage conversion above.
            Slider.draw(progress, onChange, null, false, new FloatRange(0.0f, 1.0f), null, null, null, composer, (dirty >> 9) & 0x7E, 492);
            // These close the text column and then the outer row.
            composer.endGroup(true);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextContentLambda(icon, title, subtitle, progress, onChange, changed);
        }
    }
    
    /**
     * Draws a row ending in a switch. A tap on the row and a toggle of the switch both go through
     * onCheckedChange.
     */
    public static final void iconRow(final VectorIcon icon, final String title, final String subtitle, final boolean checked, final Function1 onCheckedChange, final Composer composer, final int changed) {
        composer.startRestartGroup(-1241651900);
        final int dirty = changed | (composer.changed(icon) ? 4 : 2) | (composer.changed(title) ? 32 : 16) | (composer.changed(subtitle) ? 256 : 128) | (composer.changedBoolean(checked) ? 2048 : 1024);
        if (composer.shouldRender(dirty & 0x1, (dirty & 0x2493) != 0x2492)) {
            final Modifier base = Modifier.INSTANCE;
            final Modifier fullWidth = Modifiers.fillMaxWidth(base, 1.0f);
            // 2048 is the 'different' marking of the checked slot (bits 10–12). The ToggleClick
            // that the row's click runs is rebuilt when checked changes, so it carries the current
            // value.
            final int checkedChanged = (dirty & 0x1C00) == 2048 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (checkedChanged != 0 || remembered == Composer.EMPTY) {
                remembered = new ToggleClick(onCheckedChange, checked, 0);
                composer.updateRememberedValue(remembered);
            }
            // Padding comes after the click modifier, so the whole padded row is tappable.
            final Modifier rowModifier = Modifiers.padding(AppUiUtils.withSemanticsModifier(fullWidth, false, null, (Function0) remembered, 15), 16.0f);
            final VerticalAlignment centerVertically = Alignments.CenterVertically;
            final MeasurePolicyHolder rowPolicy = RowPolicies.rowPolicy(Arrangements.Start, centerVertically, composer, 48);
            final int hashCode = Long.hashCode(composer.compoundKey);
            final LocalValues localMap = composer.currentLocalMap();
            final Modifier materialized = ComposeUtils.materialize(composer, rowModifier);
            final NodeFactory nodeFactory = NodeSetters.Constructor;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            final NodeSetter setMeasurePolicy = NodeSetters.SetMeasurePolicy;
            ComposerUtils.set(composer, setMeasurePolicy, rowPolicy);
            final NodeSetter setLocalMap = NodeSetters.SetLocals;
            ComposerUtils.set(composer, setLocalMap, localMap);
            final Integer keyHash = hashCode;
            final NodeSetter setCompositeKey = NodeSetters.SetCompositeKeyHash;
            ComposerUtils.setInt(composer, keyHash, setCompositeKey);
            final NodeInit reusePolicy = NodeSetters.Init;
            ComposerUtils.init(composer, reusePolicy);
            final NodeSetter setModifier = NodeSetters.SetModifier;
            ComposerUtils.set(composer, setModifier, materialized);
            final CompositionKey colorsKey = AppTheme.LocalColors;
            final long muted = ((SchemeColors) composer.consume(colorsKey)).muted;
            // The icon is drawn in the muted colour here, whereas settingsRow takes its tint as a
            // parameter.
            Icon.draw(icon, null, Modifiers.size(base, 24.0f), muted, composer, (dirty & 0xE) | 0x1B0, 0);
            Spacer.place(composer, Modifiers.width(base, 16.0f));
            final Modifier weight = new ImageWeight(1.0f, true);
            final MeasurePolicyHolder columnPolicy = RowPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0);
            final int hashCode2 = Long.hashCode(composer.compoundKey);
            final LocalValues localMap2 = composer.currentLocalMap();
            final Modifier materialized2 = ComposeUtils.materialize(composer, weight);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            }
            else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            ComposerUtils.set(composer, setLocalMap, localMap2);
            ComposerUtils.applyKeyHash(hashCode2, composer, setCompositeKey, composer, reusePolicy);
            ComposerUtils.set(composer, setModifier, materialized2);
            final CompositionKey stylesKey = LocalTypography.key;
            TextComposables.Text(title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((AppTypography) composer.consume(stylesKey)).body, composer, (dirty >> 3) & 0xE, 0, 131070);
            if (subtitle != null) {
                composer.startReplaceGroup(880813514);
                final TypographyHolder captionStyle = ((AppTypography) composer.consume(stylesKey)).caption;
                TextComposables.Text(subtitle, null, ((SchemeColors) composer.consume(colorsKey)).muted, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty >> 6) & 0xE, 0, 131066);
            }
            else {
                composer.startReplaceGroup(852921016);
            }
            composer.endGroup(false);
            composer.endGroup(true);
            // (dirty >> 9) & 0x7E forwards the checked and onCheckedChange slots into the switch's
            // first two slots.
            Buttons.switchView(checked, onCheckedChange, null, false, null, composer, (dirty >> 9) & 0x7E);
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        final RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new SwitchRowRestart(icon, title, subtitle, checked, onCheckedChange, changed);
        }
    }

    /**
     * Maps the theme mode's ordinal to a label read from string resources during composition: 0
     * gives system, 1 light and 2 dark.
     */
    public static final String getDarkModeLabel(final ThemeMode darkMode, final Composer composer) {
        final int ordinal = darkMode.ordinal();
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return UiResources.string(R.string.settings_dark_dark, composer);
                }
                // Any other ordinal opens and closes an empty group and calls Errors.noWhenBranch.
                // The null return is reached only if that call returns.
                composer.startReplaceGroup(1120811349);
                composer.endGroup(false);
                Errors.noWhenBranch();
                return null;
            }
            return UiResources.string(R.string.settings_dark_light, composer);
        }
        return UiResources.string(R.string.settings_dark_system, composer);
    }
    
    /**
     * A null variant maps to -1, and ordinal + 1 makes the first constant case 1. So null, the
     * second constant (case 2) and any constant past the sixth all return SchemePresets.primary;
     * for example, ordinal 4 gives case 5 and the muted preset.
     */
    public static final SchemeColors getColorScheme(final ColorTheme variant) {
        switch (variant == null ? -1 : variant.ordinal() + 1) {
            case 1:
                return SchemePresets.accent;
            case 2:
                return SchemePresets.primary;
            case 3:
                return SchemePresets.secondary;
            case 4:
                return SchemePresets.tertiary;
            case 5:
                return SchemePresets.muted;
            case 6:
                return SchemePresets.vivid;
            default:
                return SchemePresets.primary;
        }
    }
    
}
