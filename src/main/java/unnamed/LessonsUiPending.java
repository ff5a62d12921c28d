package unnamed;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import com.belnonia.megadrum.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import kotlinx.serialization.KSerializer;

/**
 * Parts of LessonsUi that don't compile yet and that the lessons screen doesn't reach: the
 * recording player screen (the recording_done route shows RecordingDoneScreen, its working
 * version), with its duration format and delete icon, and two sheets that nothing opens.
 */
public abstract class LessonsUiPending {
    public static v62 deleteIcon;

    /**
     * Formats milliseconds as minutes and zero-padded seconds, without wrapping minutes into
     * hours. Examples: 125000 gives "2:05", 3725000 gives "62:05", and 999 gives "0:00" because
     * partial seconds are truncated.
     */
    public static final String formatDuration(int millis) {
        return String.format("%d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((millis / 1000) / 60), Integer.valueOf((millis / 1000) % 60)}, 2));
    }

    /**
     * Builds the 24 by 24 "Filled.Delete" vector on the first call and keeps it in deleteIcon.
     * Later calls return that same instance.
     */
    public static final v62 getDeleteIcon() {
        v62 icon = deleteIcon;
        if (icon != null) {
            return icon;
        }
        u62 builder = new u62("Filled.Delete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int defaultFillType = f26.a;
        w95 fill = new w95(qg0.b);
        fg3 path = new fg3(3);
        path.J(6.0f, 19.0f);
        path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
        path.F(8.0f);
        path.r(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
        path.T(7.0f);
        path.E(6.0f);
        path.U(12.0f);
        path.g();
        path.J(19.0f, 4.0f);
        path.F(-3.5f);
        path.I(-1.0f, -1.0f);
        path.F(-5.0f);
        path.I(-1.0f, 1.0f);
        path.E(5.0f);
        path.U(2.0f);
        path.F(14.0f);
        path.T(4.0f);
        path.g();
        u62.a(builder, (ArrayList) path.b, fill);
        v62 built = builder.b();
        deleteIcon = built;
        return built;
    }

    /**
     * Renders a sheet whose content lambda receives onResult, onDismiss and a state created once.
     */
    public static final void BottomSheetContent(mt1 onResult, kt1 onDismiss, il0 composer, int changed) {
        onResult.getClass();
        onDismiss.getClass();
        composer.X(2003837212);
        int dirty = (composer.h(onResult) ? 4 : 2) | changed;
        // 18 is 2 + 16, the "unchanged" bits of onResult and onDismiss. onDismiss's bits can only
        // come from changed, because the composer is not asked about it here.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (remembered == empty) {
                remembered = pn0.U(null);
                composer.f0(remembered);
            }
            bl3 state = (bl3) remembered;
            Object effect = composer.L();
            if (effect == empty) {
                effect = new rl3(1, null, state);
                composer.f0(effect);
            }
            ts6.e(composer, (au1) effect, jw5.a);
            uu0.b(onDismiss, new f61(3), xp2.Q(1316360421, new pl3(onResult, onDismiss, state, 2), composer), composer, 438, 0);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new ql3(onResult, onDismiss, changed, 1);
        }
    }

    /**
     * Options sheet with three states that start out null. The second of them is the selection
     * that the selection effect below is built around.
     */
    public static final void OptionsPanel(boolean enabled, mt1 onResult, kt1 onDismiss, il0 composer, int changed) {
        onResult.getClass();
        onDismiss.getClass();
        composer.X(-1629630294);
        // 146 is 2 + 16 + 128. The onDismiss bit 128 is never set here, so it must come from
        // changed.
        int dirty = (composer.g(enabled) ? 4 : 2) | changed | (composer.h(onResult) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (remembered == empty) {
                remembered = pn0.U(null);
                composer.f0(remembered);
            }
            bl3 firstState = (bl3) remembered;
            Object remembered2 = composer.L();
            if (remembered2 == empty) {
                remembered2 = pn0.U(null);
                composer.f0(remembered2);
            }
            bl3 selection = (bl3) remembered2;
            Object remembered3 = composer.L();
            if (remembered3 == empty) {
                remembered3 = pn0.U(null);
                composer.f0(remembered3);
            }
            bl3 thirdState = (bl3) remembered3;
            Object effect = composer.L();
            if (effect == empty) {
                effect = new rl3(2, null, firstState);
                composer.f0(effect);
            }
            ts6.e(composer, (au1) effect, jw5.a);
            dr2 selected = (dr2) selection.getValue();
            Object selectionEffect = composer.L();
            if (selectionEffect == empty) {
                selectionEffect = new vf(selection, thirdState, null, 12);
                composer.f0(selectionEffect);
            }
            ts6.e(composer, (au1) selectionEffect, selected);
            uu0.b(onDismiss, new f61(3), xp2.Q(2029985459, new ua4(enabled, onResult, onDismiss, selection, firstState, thirdState, 0), composer), composer, 438, 0);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new r50(enabled, onResult, onDismiss, changed);
        }
    }

    /**
     * Player screen for one file in filesDir/recordings. When fe5.e0 is true for fileName, or the
     * file does not exist, a not-found message with a back button is shown instead.
     */
    public static final void RecordingItem(xn3 navigator, String fileName, il0 composer, int changed) {
        k12 rectangle = nq6.g;
        yz center = x40.g;
        navigator.getClass();
        composer.X(2143067294);
        int dirty = changed | (composer.h(navigator) ? 4 : 2) | (composer.f(fileName) ? 32 : 16);
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            Context context = (Context) composer.j(be.b);
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (remembered == empty) {
                context.getClass();
                File filesDir = context.getFilesDir();
                File recordingsDir = new File(filesDir, "recordings");
                // mkdirs also returns false when the folder already exists, so its result does not
                // decide anything here.
                recordingsDir.mkdirs();
                // The File is created on first composition only. Later renames update fileState,
                // not this initializer.
                remembered = pn0.U(new File(recordingsDir, fileName));
                composer.f0(remembered);
            }
            bl3 fileState = (bl3) remembered;
            // This branch stores its own restart lambda and returns before the player or any
            // effect is created.
            if (fe5.e0(fileName) || !((File) fileState.getValue()).exists()) {
                composer.W(-570804209);
                wl1 fillMaxSize = x65.c;
                zc5 colors = xg0.a;
                vg3 background = qc3.K(fillMaxSize, ((vg0) composer.j(colors)).n, rectangle);
                xc3 boxPolicy = p20.d(center, false);
                int keyHash = Long.hashCode(composer.T);
                a44 localMap = composer.l();
                vg3 materialized = ru5.G(composer, background);
                wk0.Co.getClass();
                yl0 constructor = vk0.b;
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                oj setPolicy = vk0.e;
                ts6.c0(composer, setPolicy, boxPolicy);
                oj setLocals = vk0.d;
                ts6.c0(composer, setLocals, localMap);
                oj setKeyHash = vk0.f;
                ts6.U(composer, Integer.valueOf(keyHash), setKeyHash);
                yc applyDeferred = vk0.g;
                ts6.b0(composer, applyDeferred);
                oj setModifier = vk0.c;
                ts6.c0(composer, setModifier, materialized);
                wz centerHorizontally = x40.p;
                ih0 columnPolicy = gh0.a(md2.b, centerHorizontally, composer, 48);
                int keyHash2 = Long.hashCode(composer.T);
                a44 localMap2 = composer.l();
                sg3 modifier = sg3.b;
                vg3 materialized2 = ru5.G(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, setPolicy, columnPolicy);
                ts6.c0(composer, setLocals, localMap2);
                ek6.o(keyHash2, composer, setKeyHash, composer, applyDeferred);
                ts6.c0(composer, setModifier, materialized2);
                bm5.b(i27.G(R.string.rec_not_found, composer), null, ((vg0) composer.j(colors)).o, 0L, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, composer, 0, 0, 262138);
                boolean navigatorChanged = composer.h(navigator);
                Object onBack = composer.L();
                if (navigatorChanged || onBack == empty) {
                    onBack = new l64(navigator, 4);
                    composer.f0(onBack);
                }
                ts6.h((kt1) onBack, uu0.L(modifier, 0.0f, 12.0f, 0.0f, 0.0f, 13), false, null, null, null, null, uu0.b, composer,
                        805306416, 508);
                composer.p(true);
                composer.p(true);
                composer.p(false);
                ak4 scope = composer.r();
                if (scope != null) {
                    scope.d = new a94(navigator, fileName, changed, 3);
                    return;
                }
                return;
            }
            composer.W(-574209404);
            composer.p(false);
            // nameState is keyed on fileName, so a new fileName gives a fresh state initialised
            // through u33(fileState, 14).
            Object[] keys = {fileName};
            Object nameInit = composer.L();
            if (nameInit == empty) {
                nameInit = new u33(fileState, 14);
                composer.f0(nameInit);
            }
            bl3 nameState = (bl3) am6.M(keys, (kt1) nameInit, composer);
            Object rememberedPlayer = composer.L();
            if (rememberedPlayer == empty) {
                rememberedPlayer = new nk4();
                composer.f0(rememberedPlayer);
            }
            nk4 player = (nk4) rememberedPlayer;
            String path = ((File) fileState.getValue()).getPath();
            boolean playerChanged = composer.h(player);
            Object onLoaded = composer.L();
            if (playerChanged || onLoaded == empty) {
                onLoaded = new s94(6, player, fileState);
                composer.f0(onLoaded);
            }
            ts6.c(path, (mt1) onLoaded, composer);
            boolean playerChanged2 = composer.h(player);
            Object disposeEffect = composer.L();
            if (playerChanged2 || disposeEffect == empty) {
                disposeEffect = new j00(player, null, 11);
                composer.f0(disposeEffect);
            }
            ts6.e(composer, (au1) disposeEffect, player);
            wl1 fillMaxSize = x65.c;
            zc5 colors = xg0.a;
            vg3 background = qc3.K(fillMaxSize, ((vg0) composer.j(colors)).n, rectangle);
            xc3 boxPolicy = p20.d(center, false);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, background);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, vk0.e, boxPolicy);
            ts6.c0(composer, vk0.d, localMap);
            ts6.U(composer, Integer.valueOf(keyHash), vk0.f);
            ts6.b0(composer, vk0.g);
            ts6.c0(composer, vk0.c, materialized);
            es4 shape = fs4.b(24.0f);
            qa0 elevation = mz0.i(62, 4.0f);
            pa0 cardColors = mz0.h(((vg0) composer.j(colors)).p, 0L, composer, 14);
            eb2.a(x65.c(x65.m(Float.NaN, 620.0f), 0.9f), shape, cardColors, elevation,
                    xp2.Q(-812186970, new ik4(nameState, player, context, navigator, fileState), composer), composer, 196614, 16);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new a94(navigator, fileName, changed, 4);
        }
    }

    // renameRecordingFile moved to RecordingDoneScreen.java (in the build).

}
