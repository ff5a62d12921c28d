/*
 * Builds a vector icon once and caches it in a static field, and defines two sheets driven by a
 * composer. Each sheet builds a dirty mask from changed and from composer checks. It then creates
 * or reuses its remembered states, which start out null. Next it starts effects through ts6.e and
 * passes those states, with the callbacks, into a content lambda made by xp2.Q and shown through
 * uu0.b. Both finish by handing the composer's scope a lambda that captures their original
 * arguments.
 */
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
 * Parts of LessonsUi that don't compile yet and that no screen reaches: a delete icon and two
 * sheets that nothing opens.
 */
public abstract class LessonsUiPending {
    public static v62 deleteIcon;

    /**
     * Builds the 24 by 24 "Filled.Delete" vector on the first call and keeps it in deleteIcon.
     * Later calls return that same instance.
     */
    public static final v62 getDeleteIcon() {
        // The path below is built only while deleteIcon is still null; once it is set, this
        // returns at once.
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
        // The list recorded on path, path.b, goes with the fill to u62.a. builder.b() then yields
        // the finished icon, which is cached before it is returned.
        u62.a(builder, (ArrayList) path.b, fill);
        v62 built = builder.b();
        deleteIcon = built;
        return built;
    }

    /**
     * Renders a sheet whose content lambda receives onResult, onDismiss and a state created once.
     */
    public static final void BottomSheetContent(mt1 onResult, kt1 onDismiss, il0 composer, int changed) {
        // getClass() on a null argument throws NullPointerException, so both callbacks must be
        // non-null.
        onResult.getClass();
        onDismiss.getClass();
        composer.X(2003837212);
        // Example: with changed 0 and h returning false, dirty is 2. Then 2 & 19 is 2, not 18, so
        // O gets true as its second argument.
        int dirty = (composer.h(onResult) ? 4 : 2) | changed;
        // 18 is 2 + 16, the "unchanged" bits of onResult and onDismiss. onDismiss's bits can only
        // come from changed, because the composer is not asked about it here.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            // The value from L() is compared with zk0.a. Only when they match is a new pn0.U(null)
            // made and passed to f0, so later passes reuse the same state object.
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
            // The effect object is created once and captures state; jw5.a is the key it is started
            // with.
            ts6.e(composer, (au1) effect, jw5.a);
            uu0.b(onDismiss, new f61(3), xp2.Q(1316360421, new pl3(onResult, onDismiss, state, 2), composer), composer, 438, 0);
        } else {
            com.belnonia.megadrum.R();
        }
        // r() may return null, and then no lambda is set. ql3 keeps changed as it arrived, not
        // dirty.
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
        // Both callbacks must be non-null here too, for the same reason as above.
        onResult.getClass();
        onDismiss.getClass();
        composer.X(-1629630294);
        // 146 is 2 + 16 + 128. The onDismiss bit 128 is never set here, so it must come from
        // changed.
        int dirty = (composer.g(enabled) ? 4 : 2) | changed | (composer.h(onResult) ? 32 : 16);
        // Example: changed 128 with g and h both false gives dirty 2 | 128 | 16 = 146. Then 146 &
        // 147 is 146, so O gets false as its second argument.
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
            // The current selection value is read here so it can key the effect below.
            dr2 selected = (dr2) selection.getValue();
            // The effect object is made only once and is given the selection and thirdState state
            // objects themselves. Its key is the value read above, so the key follows the
            // selection while the object stays the same.
            Object selectionEffect = composer.L();
            if (selectionEffect == empty) {
                selectionEffect = new vf(selection, thirdState, null, 12);
                composer.f0(selectionEffect);
            }
            ts6.e(composer, (au1) selectionEffect, selected);
            // enabled goes straight into the content lambda, together with all three states.
            uu0.b(onDismiss, new f61(3), xp2.Q(2029985459, new ua4(enabled, onResult, onDismiss, selection, firstState, thirdState, 0), composer), composer, 438, 0);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            // r50 captures the original changed, not dirty.
            scope.d = new r50(enabled, onResult, onDismiss, changed);
        }
    }
}
