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

public abstract class LessonsUi {
    /** The lessons map's TrackChanges icon and StoreHeader's storefront icon, built on first use and reused after that. */
    public static v62 cachedIcon;
    public static v62 storefrontIcon;

    /**
     * Full-screen overlay for an unlocked achievement: a dimmed backdrop and a scaled card holding
     * a label, a badge, the title and the description.
     */
    public static final void AchievementContent(u4 achievement, il0 composer, int changed) {
        String id = achievement.a;
        composer.X(252851539);
        int dirty = changed | (composer.f(achievement) ? 4 : 2);
        // The second argument to composer.O is false only when achievement was reported unchanged
        // (2) and bit 0 is clear.
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            boolean idChanged = composer.f(id);
            Object remembered = composer.L();
            kq empty = zk0.a;
            // visible is recreated as false whenever the achievement id changes. Each new
            // achievement therefore starts from the 0.4 scale target again.
            if (idChanged || remembered == empty) {
                remembered = pn0.U(Boolean.FALSE);
                composer.f0(remembered);
            }
            bl3 visible = (bl3) remembered;
            boolean visibleChanged = composer.f(visible);
            Object effect = composer.L();
            if (visibleChanged || effect == empty) {
                effect = new e5(1, null, visible);
                composer.f0(effect);
            }
            ts6.e(composer, (au1) effect, id);
            // The scale target is 1.0 once visible is true, and 0.4 before that.
            ic5 scale = xj.b(((Boolean) visible.getValue()).booleanValue() ? 1.0f : 0.4f, yh6.W(480, 2, jb1.a), "achievement-scale", composer, 3072);
            wl1 fillMaxSize = x65.c;
            long scrim = qg0.b(0.55f, qg0.b);
            k12 rectangle = nq6.g;
            vg3 backdrop = qc3.K(fillMaxSize, scrim, rectangle);
            yz center = x40.g;
            xc3 boxPolicy = p20.d(center, false);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, backdrop);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            // Every node in these layouts follows the same sequence: composer.Z(), then
            // k(constructor) or i0() depending on composer.S, then setters in the order policy,
            // locals, key hash, applyDeferred, modifier. Each such node is matched by a later
            // composer.p(true). Keep the counts equal when a node is added or removed.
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
            float scaleValue = ((Number) scale.getValue()).floatValue();
            sg3 modifier = sg3.b;
            vg3 clipped = t37.k(uu0.Q(modifier, scaleValue, scaleValue), fs4.b(24.0f));
            zc5 colors = xg0.a;
            vg3 card = qc3.K(clipped, ((vg0) composer.j(colors)).p, rectangle);
            long accent = sg0.g;
            vg3 cardPadded = uu0.J(md2.k(card, 2.0f, accent, fs4.b(24.0f)), 36.0f, 28.0f);
            wz centerHorizontally = x40.p;
            ih0 columnPolicy = gh0.a(md2.b, centerHorizontally, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, cardPadded);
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
            String unlocked = i27.G(R.string.lessons_achievement_unlocked, composer);
            zc5 typography = uu5.a;
            sm5 labelStyle = ((su5) composer.j(typography)).h;
            bm5.b(unlocked, null, accent, 0L, ds1.f, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573248, 0, 131002);
            mz0.b(composer, x65.d(modifier, 12.0f));
            vg3 badge = qc3.K(t37.k(x65.h(modifier, 96.0f), fs4.a), qg0.b(0.18f, accent), rectangle);
            xc3 boxPolicy2 = p20.d(center, false);
            int keyHash3 = Long.hashCode(composer.T);
            a44 localMap3 = composer.l();
            vg3 materialized3 = ru5.G(composer, badge);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, boxPolicy2);
            ts6.c0(composer, setLocals, localMap3);
            ek6.o(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized3);
            bm5.b(achievement.d, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((su5) composer.j(typography)).b, composer, 0, 0, 131070);
            composer.p(true);
            mz0.b(composer, x65.d(modifier, 12.0f));
            String title = i27.G(achievement.b, composer);
            sm5 titleStyle = ((su5) composer.j(typography)).g;
            ds1 titleWeight = ds1.h;
            bm5.b(title, null, ((vg0) composer.j(colors)).q, 0L, titleWeight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131002);
            String description = i27.G(achievement.c, composer);
            sm5 bodyStyle = ((su5) composer.j(typography)).k;
            long secondary = ((vg0) composer.j(colors)).s;
            bm5.b(description, uu0.L(modifier, 0.0f, 4.0f, 0.0f, 0.0f, 13), secondary, 0L, null, 0L, null, new ej5(3), 0L, 0, false, 0, 0, bodyStyle, composer, 48, 0, 130040);
            composer.p(true);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        // The lambda stored on scope receives the original changed, not dirty, together with every
        // argument in the same order as this function's parameters.
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new ig(achievement, changed, 6);
        }
    }

    /**
     * One stage bubble: its number, or a lock when LOCKED, colors chosen by state, a pulse and a
     * highlight when it is the current stage, and three star slots underneath.
     */
    public static final void LessonStageItem(int number, int stars, ir3 stageState, boolean current, kt1 onClick, il0 composer, int changed) {
        composer.X(522909652);
        int dirty = changed | (composer.d(number) ? 4 : 2) | (composer.d(stars) ? 32 : 16) | (composer.d(stageState.ordinal()) ? 256 : 128) | (composer.g(current) ? 2048 : 1024) | (composer.h(onClick) ? 16384 : 8192);
        // The second argument to composer.O is false only when all five arguments were reported
        // unchanged and bit 0 is clear. 9362 is 2 + 16 + 128 + 1024 + 8192, and the mask 9363 adds
        // bit 0.
        if (composer.O(dirty & 1, (dirty & 9363) != 9362)) {
            g92 transition = xv3.o0("lesson-stage-" + number, composer, 0);
            float restingScale = 1.0f;
            e92 pulse = xv3.G(transition, 1.0f, current ? 1.08f : 1.0f, yh6.x(yh6.W(700, 6, null), 0L, 4), eb6.g(number, "lesson-stage-scale-"), composer, 4152, 0);
            int ordinal = stageState.ordinal();
            long fillColor;
            // An ordinal outside the three handled values closes its group and then stops through
            // aa6.n(). The border lookup below does the same.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composer.W(5017621);
                        composer.p(false);
                        aa6.n();
                        return;
                    }
                    composer.W(5022172);
                    composer.p(false);
                    fillColor = sg0.i;
                } else {
                    composer.W(5021021);
                    composer.p(false);
                    fillColor = sg0.g;
                }
            } else {
                composer.W(5019678);
                fillColor = ((vg0) composer.j(xg0.a)).n;
                composer.p(false);
            }
            int ordinal2 = stageState.ordinal();
            long borderColor;
            if (ordinal2 != 0) {
                if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        composer.W(5023580);
                        composer.p(false);
                        aa6.n();
                        return;
                    }
                    composer.W(5029991);
                    composer.p(false);
                    borderColor = qg0.b(0.72f, qg0.d);
                } else {
                    composer.W(5028135);
                    composer.p(false);
                    borderColor = qg0.b(0.92f, qg0.d);
                }
            } else {
                composer.W(5026119);
                borderColor = qg0.b(0.36f, ((vg0) composer.j(xg0.a)).s);
                composer.p(false);
            }
            wz centerHorizontally = x40.p;
            io_2 verticalArrangement = md2.b;
            ih0 columnPolicy = gh0.a(verticalArrangement, centerHorizontally, composer, 48);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            sg3 modifier = sg3.b;
            vg3 materialized = ru5.G(composer, modifier);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            oj setPolicy = vk0.e;
            ts6.c0(composer, setPolicy, columnPolicy);
            oj setLocals = vk0.d;
            ts6.c0(composer, setLocals, localMap);
            oj setKeyHash = vk0.f;
            ts6.U(composer, Integer.valueOf(keyHash), setKeyHash);
            yc applyDeferred = vk0.g;
            ts6.b0(composer, applyDeferred);
            oj setModifier = vk0.c;
            ts6.c0(composer, setModifier, materialized);
            vg3 bubbleArea = x65.d(modifier, 30.0f);
            yz center = x40.g;
            xc3 boxPolicy = p20.d(center, false);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, bubbleArea);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, boxPolicy);
            ts6.c0(composer, setLocals, localMap2);
            ek6.o(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized2);
            if (current) {
                composer.W(782675733);
                mg5.a(null, fs4.b(8.0f), sg0.g, 0L, 0.0f, 3.0f, iu7.e, composer, 12779904, 89);
            } else {
                composer.W(757055690);
            }
            composer.p(false);
            composer.p(true);
            // Only the current stage follows the pulse value. Every other stage stays at 1.0, even
            // though the transition is created for every stage.
            float scale = current ? ((Number) pulse.c.getValue()).floatValue() : restingScale;
            vg3 sized = x65.h(uu0.Q(modifier, scale, scale), 74.0f).d(stageState == ir3.AVAILABLE ? a67.A(modifier, 6.0f, fs4.a, 28) : modifier);
            es4 circle = fs4.a;
            vg3 filled = qc3.K(t37.k(sized, circle), fillColor, nq6.g);
            ir3 locked = ir3.LOCKED;
            // Locked stages get a 3 border width instead of 4, and false is passed to am6.x
            // together with onClick.
            vg3 clickable = am6.x(md2.k(filled, stageState == locked ? 3.0f : 4.0f, borderColor, circle), stageState != locked, null, onClick, 14);
            xc3 boxPolicy2 = p20.d(center, false);
            int keyHash3 = Long.hashCode(composer.T);
            a44 localMap3 = composer.l();
            vg3 materialized3 = ru5.G(composer, clickable);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, boxPolicy2);
            ts6.c0(composer, setLocals, localMap3);
            ek6.o(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized3);
            if (stageState == locked) {
                composer.W(590390546);
                ih0 lockedPolicy = gh0.a(verticalArrangement, centerHorizontally, composer, 48);
                int keyHash4 = Long.hashCode(composer.T);
                a44 localMap4 = composer.l();
                vg3 materialized4 = ru5.G(composer, modifier);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, setPolicy, lockedPolicy);
                ts6.c0(composer, setLocals, localMap4);
                ek6.o(keyHash4, composer, setKeyHash, composer, applyDeferred);
                ts6.c0(composer, setModifier, materialized4);
                String label = String.valueOf(number);
                sm5 labelStyle = ((su5) composer.j(uu5.a)).h;
                zc5 colors = xg0.a;
                bm5.b(label, null, ((vg0) composer.j(colors)).q, 0L, ds1.f, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1572864, 0, 131002);
                v62 lockIcon = i27.s();
                String lockedDescription = i27.H(R.string.lessons_stage_locked_cd, new Object[]{Integer.valueOf(number)}, composer);
                long secondary = ((vg0) composer.j(colors)).s;
                w52.a(lockIcon, lockedDescription, x65.h(modifier, 24.0f), secondary, composer, 384, 0);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(591095331);
                String label = String.valueOf(number);
                sm5 labelStyle = ((su5) composer.j(uu5.a)).e;
                bm5.b(label, null, qg0.b, 0L, ds1.h, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 1573248, 0, 131002);
                composer.p(false);
            }
            composer.p(true);
            mz0.b(composer, x65.d(modifier, 22.0f));
            ls4 rowPolicy = ks4.a(new ko(2.0f, true, new z4(1)), x40.l, composer, 6);
            int keyHash5 = Long.hashCode(composer.T);
            a44 localMap5 = composer.l();
            vg3 materialized5 = ru5.G(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, rowPolicy);
            ts6.c0(composer, setLocals, localMap5);
            ek6.o(keyHash5, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized5);
            composer.W(2066049120);
            // There are always three star slots. The first stars of them use sg0.g and the rest
            // use qg0.b(0.4f, colors.s). For example, stars = 2 lights two of them, values above 3
            // light all three, and 0 or below lights none.
            for (int star = 0; star < 3; star++) {
                v62 starIcon = r06.t();
                long starColor;
                if (star < stars) {
                    composer.W(675732019);
                    composer.p(false);
                    starColor = sg0.g;
                } else {
                    composer.W(675734525);
                    starColor = qg0.b(0.4f, ((vg0) composer.j(xg0.a)).s);
                    composer.p(false);
                }
                w52.a(starIcon, null, x65.h(modifier, 17.0f), starColor, composer, 432, 0);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new a43(number, stars, stageState, current, onClick, changed);
        }
    }

    /**
     * Top bar of the lessons screen: world label, streak chip, daily-goal chip, settings, rank
     * chip and coin count. The flags of each argument are computed only when the caller left that
     * argument's slot empty in changed.
     */
    public static final void LessonsHud(xn3 navigator, int progress, int coins, int streak, int dailyGoal, int world, il0 composer, int changed) {
        composer.X(-1501304653);
        int dirty;
        // Each argument owns a group of bits in which 4/2, 32/16, 256/128, 2048/1024, 16384/8192
        // and 131072/65536 mean changed/unchanged for navigator, progress, coins, streak,
        // dailyGoal and world. A nonzero slot in changed means the caller already supplied the
        // answer, so the composer is not asked again for that argument.
        if ((changed & 6) == 0) {
            dirty = (composer.h(navigator) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(progress) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.d(coins) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.d(streak) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(dailyGoal) ? 16384 : 8192;
        }
        int dirtyAll = (196608 & changed) == 0 ? dirty | (composer.d(world) ? 131072 : 65536) : dirty;
        // 74898 is the sum of the six "unchanged" bits, 2 + 16 + 128 + 1024 + 8192 + 65536. The
        // mask 74899 adds bit 0 to that sum.
        if (composer.O(dirtyAll & 1, (dirtyAll & 74899) != 74898)) {
            SharedPreferences preferences = g33.a;
            // Each rank spans 100 progress points and levels start at 1. Example: progress 250
            // gives level 3 with 50 points into it, and progress 99 gives level 1 with 99.
            int rankLevel = progress / 100 + 1;
            int rankProgress = progress % 100;
            sa1 rank = ta1.a(rankLevel);
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (remembered == empty) {
                remembered = pn0.U(null);
                composer.f0(remembered);
            }
            bl3 infoDialog = (bl3) remembered;
            sg3 modifier = sg3.b;
            vg3 fullWidth = x65.c(modifier, 1.0f);
            zc5 colors = xg0.a;
            vg3 headerModifier = uu0.J(qc3.K(fullWidth, ((vg0) composer.j(colors)).p, nq6.g), 12.0f, 8.0f);
            ih0 columnPolicy = gh0.a(md2.b, x40.o, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, headerModifier);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            oj setPolicy = vk0.e;
            ts6.c0(composer, setPolicy, columnPolicy);
            oj setLocals = vk0.d;
            ts6.c0(composer, setLocals, localMap);
            oj setKeyHash = vk0.f;
            ts6.U(composer, Integer.valueOf(keyHash), setKeyHash);
            yc applyDeferred = vk0.g;
            ts6.b0(composer, applyDeferred);
            oj setModifier = vk0.c;
            ts6.c0(composer, setModifier, materialized);
            xz centerVertically = x40.m;
            vg3 topRow = x65.c(modifier, 1.0f);
            ho horizontalArrangement = md2.a;
            ls4 rowPolicy = ks4.a(horizontalArrangement, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, topRow);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, rowPolicy);
            ts6.c0(composer, setLocals, localMap2);
            ek6.o(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized2);
            boolean navigatorChanged = composer.h(navigator);
            Object onBack = composer.L();
            if (navigatorChanged || onBack == empty) {
                onBack = new w4(navigator, 10);
                composer.f0(onBack);
            }
            uu0.c((kt1) onBack, null, false, null, null, iu7.b, composer, 1572864, 62);
            String worldLabel = i27.H(R.string.lessons_world_hud, new Object[]{Integer.valueOf(world)}, composer);
            zc5 typography = uu5.a;
            sm5 worldStyle = ((su5) composer.j(typography)).h;
            ds1 weight = ds1.f;
            long highlight = sg0.j;
            bm5.b(worldLabel, uu0.L(modifier, 4.0f, 0.0f, 0.0f, 0.0f, 14), highlight, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, worldStyle, composer, 1573296, 0, 131000);
            p20.a(new bx2(1.0f, true), composer, 0);
            // Streak styling switches at 1. With a streak, the icon uses sg0.h and the text uses
            // colors.q. At 0, both use colors.s.
            boolean hasStreak = streak > 0;
            long streakTextColor = ((vg0) composer.j(colors)).s;
            vg3 streakChip = t37.k(modifier, fs4.b(16.0f));
            Object onStreakClick = composer.L();
            if (onStreakClick == empty) {
                onStreakClick = new ii(infoDialog, 29);
                composer.f0(onStreakClick);
            }
            vg3 streakModifier = uu0.J(am6.x(streakChip, false, null, (kt1) onStreakClick, 15), 6.0f, 4.0f);
            ls4 streakPolicy = ks4.a(horizontalArrangement, centerVertically, composer, 48);
            int keyHash3 = Long.hashCode(composer.T);
            a44 localMap3 = composer.l();
            vg3 materialized3 = ru5.G(composer, streakModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, streakPolicy);
            ts6.c0(composer, setLocals, localMap3);
            ek6.o(keyHash3, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized3);
            v62 streakIcon = ts6.P();
            String streakDescription = i27.G(R.string.lessons_streak_cd, composer);
            long streakIconColor = hasStreak ? sg0.h : streakTextColor;
            w52.a(streakIcon, streakDescription, x65.h(modifier, 20.0f), streakIconColor, composer, 384, 0);
            String streakLabel = eb6.g(streak, " ");
            sm5 streakStyle = ((su5) composer.j(typography)).h;
            if (hasStreak) {
                composer.W(-859955462);
                streakTextColor = ((vg0) composer.j(colors)).q;
                composer.p(false);
            } else {
                composer.W(-859954975);
                composer.p(false);
            }
            bm5.b(streakLabel, null, streakTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, streakStyle, composer, 0, 0, 131066);
            composer.p(true);
            // A goal count of 3 or more switches to the highlight color and adds the ye6.F icon.
            // The number shown is capped at 3, so a count of 5 displays as 3.
            boolean goalReached = dailyGoal >= 3;
            long goalColor;
            if (goalReached) {
                composer.W(2094767548);
                composer.p(false);
                goalColor = highlight;
            } else {
                composer.W(2094769046);
                goalColor = ((vg0) composer.j(colors)).q;
                composer.p(false);
            }
            vg3 goalChip = t37.k(modifier, fs4.b(16.0f));
            Object onGoalClick = composer.L();
            if (onGoalClick == empty) {
                onGoalClick = new u33(infoDialog, 0);
                composer.f0(onGoalClick);
            }
            vg3 goalModifier = uu0.J(am6.x(goalChip, false, null, (kt1) onGoalClick, 15), 6.0f, 4.0f);
            ls4 goalPolicy = ks4.a(horizontalArrangement, centerVertically, composer, 48);
            int keyHash4 = Long.hashCode(composer.T);
            a44 localMap4 = composer.l();
            vg3 materialized4 = ru5.G(composer, goalModifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, goalPolicy);
            ts6.c0(composer, setLocals, localMap4);
            ek6.o(keyHash4, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized4);
            v62 trackChangesIcon = wu0.q;
            // The icon is built once and kept in wu0.q, and every later composition reuses it.
            if (trackChangesIcon == null) {
                u62 builder = new u62("Filled.TrackChanges", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int fillType = f26.a;
                w95 fill = new w95(qg0.b);
                fg3 path = new fg3(3);
                path.J(19.07f, 4.93f);
                path.I(-1.41f, 1.41f);
                path.n(19.1f, 7.79f, 20.0f, 9.79f, 20.0f, 12.0f);
                path.r(0.0f, 4.42f, -3.58f, 8.0f, -8.0f, 8.0f);
                path.P(-8.0f, -3.58f, -8.0f, -8.0f);
                path.r(0.0f, -4.08f, 3.05f, -7.44f, 7.0f, -7.93f);
                path.U(2.02f);
                path.n(8.16f, 6.57f, 6.0f, 9.03f, 6.0f, 12.0f);
                path.r(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                path.P(6.0f, -2.69f, 6.0f, -6.0f);
                path.r(0.0f, -1.66f, -0.67f, -3.16f, -1.76f, -4.24f);
                path.I(-1.41f, 1.41f);
                path.n(15.55f, 9.9f, 16.0f, 10.9f, 16.0f, 12.0f);
                path.r(0.0f, 2.21f, -1.79f, 4.0f, -4.0f, 4.0f);
                path.P(-4.0f, -1.79f, -4.0f, -4.0f);
                path.r(0.0f, -1.86f, 1.28f, -3.41f, 3.0f, -3.86f);
                path.U(2.14f);
                path.r(-0.6f, 0.35f, -1.0f, 0.98f, -1.0f, 1.72f);
                path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.P(2.0f, -0.9f, 2.0f, -2.0f);
                path.r(0.0f, -0.74f, -0.4f, -1.38f, -1.0f, -1.72f);
                path.T(2.0f);
                path.F(-1.0f);
                path.n(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                path.P(4.48f, 10.0f, 10.0f, 10.0f);
                path.P(10.0f, -4.48f, 10.0f, -10.0f);
                path.r(0.0f, -2.76f, -1.12f, -5.26f, -2.93f, -7.07f);
                path.g();
                u62.a(builder, (ArrayList) path.b, fill);
                trackChangesIcon = builder.b();
                wu0.q = trackChangesIcon;
            }
            w52.a(trackChangesIcon, i27.G(R.string.lessons_daily_goal_cd, composer), x65.h(modifier, 20.0f), goalColor, composer, 384, 0);
            bm5.b(eb6.h(dailyGoal <= 3 ? dailyGoal : 3, " ", "/3"), null, goalColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, ((su5) composer.j(typography)).h, composer, 0, 0, 131066);
            if (goalReached) {
                composer.W(-1834127698);
                w52.a(ye6.F(), null, x65.h(modifier, 18.0f), highlight, composer, 3504, 0);
            } else {
                composer.W(-1846572710);
            }
            composer.p(false);
            composer.p(true);
            boolean navigatorChanged2 = composer.h(navigator);
            Object onSettings = composer.L();
            if (navigatorChanged2 || onSettings == empty) {
                onSettings = new w4(navigator, 11);
                composer.f0(onSettings);
            }
            uu0.c((kt1) onSettings, null, false, null, null, iu7.c, composer, 1572864, 62);
            mz0.b(composer, x65.l(modifier, 6.0f));
            boolean navigatorChanged3 = composer.h(navigator);
            Object onRanks = composer.L();
            if (navigatorChanged3 || onRanks == empty) {
                onRanks = new w4(navigator, 12);
                composer.f0(onRanks);
            }
            RanksRow(rank, rankProgress, (kt1) onRanks, composer, 0);
            mz0.b(composer, x65.l(modifier, 8.0f));
            boolean navigatorChanged4 = composer.h(navigator);
            Object onStore = composer.L();
            if (navigatorChanged4 || onStore == empty) {
                onStore = new w4(navigator, 13);
                composer.f0(onStore);
            }
            // (dirtyAll >> 6) & 14 moves the coins flags from bits 7-8 down to bits 1-2,
            // StoreHeader's first slot: 256 >> 6 = 4 and 128 >> 6 = 2. The onClick slot is left at
            // zero, so StoreHeader compares onClick itself.
            StoreHeader(coins, (kt1) onStore, composer, (dirtyAll >> 6) & 14);
            composer.p(true);
            // The info dialog appears only while infoDialog holds a value. The streak and goal
            // click lambdas both receive infoDialog, and the dismiss lambda is created only once.
            e52 info = (e52) infoDialog.getValue();
            if (info == null) {
                composer.W(-1228665182);
            } else {
                composer.W(-1228665181);
                Object onDismiss = composer.L();
                if (onDismiss == empty) {
                    onDismiss = new u33(infoDialog, 1);
                    composer.f0(onDismiss);
                }
                h06.a((kt1) onDismiss, xp2.Q(-747688063, new zf(infoDialog, 4), composer), null, null,
                        xp2.Q(-1950487555, new w33(info, 0), composer), xp2.Q(-1177445604, new w33(info, 1), composer), null, 0L,
                        0L, 0L, 0L, null, composer, 1769526, 16284);
            }
            composer.p(false);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new t33(navigator, progress, coins, streak, dailyGoal, world, changed);
        }
    }

    /**
     * Lessons screen: the HUD, then a loading, error or stage-list body depending on the view
     * model's state, followed by AchievementContent when an achievement is set.
     */
    public static final void LessonsScreen(xn3 navigator, h43 viewModel, il0 composer, int changed) {
        yz center = x40.g;
        navigator.getClass();
        composer.X(477539616);
        // OR-ing 16 always sets viewModel's "unchanged" bit. As a result, only navigator's flags
        // affect the second argument to composer.O.
        int dirty = changed | (composer.h(navigator) ? 4 : 2) | 16;
        h43 model;
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            composer.T();
            int dirtyDefaults;
            // The passed viewModel is used only when bit 0 of changed is set and composer.y() is
            // false. Otherwise an h43 is fetched from the nearest ViewModelStoreOwner. Without an
            // owner, the message goes to cp.o and nothing is drawn.
            if ((changed & 1) != 0 && !composer.y()) {
                com.belnonia.megadrum.R();
                // ~112 clears viewModel's flag bits 4-6. Only navigator's flags are passed on from
                // here.
                dirtyDefaults = dirty & ~112;
                model = viewModel;
            } else {
                b46 owner = c83.a(composer);
                if (owner == null) {
                    cp.o("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ku0 extras = owner instanceof nz1 ? ((nz1) owner).d() : iu0.b;
                model = (h43) ye6.f0(hm4.a.b(h43.class), owner, null, extras, composer);
                dirtyDefaults = dirty & ~112;
            }
            composer.q();
            ic5 uiState = td.n(model.d, composer);
            ic5 completions = td.n(g33.d, composer);
            ic5 progressState = td.n(g33.f, composer);
            ic5 coinsState = td.n(g33.h, composer);
            ic5 streakState = td.n(g33.j, composer);
            ic5 dailyGoalState = td.n(g33.m, composer);
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (remembered == empty) {
                remembered = pn0.U(null);
                composer.f0(remembered);
            }
            bl3 achievement = (bl3) remembered;
            Object effect = composer.L();
            if (effect == empty) {
                effect = new z23(1, null, achievement);
                composer.f0(effect);
            }
            ts6.e(composer, (au1) effect, jw5.a);
            Object rememberedRow = composer.L();
            if (rememberedRow == empty) {
                rememberedRow = new b24(1);
                composer.f0(rememberedRow);
            }
            b24 visibleRow = (b24) rememberedRow;
            wl1 fillMaxSize = x65.c;
            xc3 boxPolicy = p20.d(x40.c, false);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, fillMaxSize);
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
            io_2 verticalArrangement = md2.b;
            ih0 columnPolicy = gh0.a(verticalArrangement, x40.o, composer, 0);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, fillMaxSize);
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
            int progress = ((Number) progressState.getValue()).intValue();
            int coins = ((Number) coinsState.getValue()).intValue();
            int streak = ((Number) streakState.getValue()).intValue();
            int dailyGoal = ((Number) dailyGoalState.getValue()).intValue();
            // The world number comes from visibleRow, which is given to StageList's onRowChanged
            // as z(21, visibleRow).
            int world = visibleRow.f();
            // dirtyDefaults & 14 passes only navigator's flags, which sit in slot 0 in both
            // functions. LessonsHud fills in the other five slots itself because they arrive as
            // zero.
            LessonsHud(navigator, progress, coins, streak, dailyGoal, world, composer, dirtyDefaults & 14);
            g43 state = (g43) uiState.getValue();
            if (state instanceof e43) {
                composer.W(-1679932271);
                xc3 loadingPolicy = p20.d(center, false);
                int keyHash3 = Long.hashCode(composer.T);
                a44 localMap3 = composer.l();
                vg3 materialized3 = ru5.G(composer, fillMaxSize);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, setPolicy, loadingPolicy);
                ts6.c0(composer, setLocals, localMap3);
                ek6.o(keyHash3, composer, setKeyHash, composer, applyDeferred);
                ts6.c0(composer, setModifier, materialized3);
                fd4.a(null, 0L, 0.0f, 0L, 0, 0.0f, composer, 0, 63);
                composer.p(true);
                composer.p(false);
            } else if (state instanceof d43) {
                composer.W(-1679927612);
                xc3 errorPolicy = p20.d(center, false);
                int keyHash3 = Long.hashCode(composer.T);
                a44 localMap3 = composer.l();
                vg3 materialized3 = ru5.G(composer, fillMaxSize);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, setPolicy, errorPolicy);
                ts6.c0(composer, setLocals, localMap3);
                ek6.o(keyHash3, composer, setKeyHash, composer, applyDeferred);
                ts6.c0(composer, setModifier, materialized3);
                ih0 errorColumnPolicy = gh0.a(verticalArrangement, x40.p, composer, 48);
                int keyHash4 = Long.hashCode(composer.T);
                a44 localMap4 = composer.l();
                vg3 materialized4 = ru5.G(composer, sg3.b);
                composer.Z();
                if (composer.S) {
                    composer.k(constructor);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, setPolicy, errorColumnPolicy);
                ts6.c0(composer, setLocals, localMap4);
                ek6.o(keyHash4, composer, setKeyHash, composer, applyDeferred);
                ts6.c0(composer, setModifier, materialized4);
                bm5.b(((d43) state).a, null, 0L, 0L, null, 0L, null, new ej5(3), 0L, 0, false, 0, 0, null, composer, 0, 0,
                        261118);
                boolean modelChanged = composer.h(model);
                Object onRetry = composer.L();
                if (modelChanged || onRetry == empty) {
                    // Retry calls h43.load() through a reference that is rebuilt only when the
                    // model changes.
                    vc retry = new vc(0, model, h43.class, "load", "load()V", 0, 12);
                    composer.f0(retry);
                    onRetry = retry;
                }
                ts6.k((kt1) (ln2) onRetry, null, false, null, null, null, iu7.a, composer, 805306368, 510);
                composer.p(true);
                composer.p(true);
                composer.p(false);
            } else {
                // Any state other than e43, d43 or f43 closes its group and stops through aa6.n().
                if (!(state instanceof f43)) {
                    composer.W(-1679933927);
                    composer.p(false);
                    aa6.n();
                    return;
                }
                composer.W(-537748673);
                List stages = ((f43) state).a;
                Map completed = (Map) completions.getValue();
                Object onRowChanged = composer.L();
                if (onRowChanged == empty) {
                    onRowChanged = new z(21, visibleRow);
                    composer.f0(onRowChanged);
                }
                mt1 rowCallback = (mt1) onRowChanged;
                boolean clickChanged = composer.h(stages) | composer.h(navigator);
                Object onStageClick = composer.L();
                if (clickChanged || onStageClick == empty) {
                    onStageClick = new q(17, stages, navigator);
                    composer.f0(onStageClick);
                }
                // 384 is 256 + 128, both bits of StageList's onRowChanged slot. StageList never
                // asks the composer about that argument, so this value is the only information it
                // has about it.
                StageList(stages, completed, rowCallback, (mt1) onStageClick, composer, 384);
                composer.p(false);
            }
            composer.p(true);
            u4 unlocked = (u4) achievement.getValue();
            if (unlocked == null) {
                composer.W(-1509151843);
            } else {
                composer.W(-1509151842);
                AchievementContent(unlocked, composer, 0);
            }
            composer.p(false);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
            model = viewModel;
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new t20(changed, 18, navigator, model);
        }
    }

    /**
     * Shows the stages as rows beside a side column. An empty list shows the lessons_no_stages
     * text instead. completions maps each stage's a key to a count, and a missing key counts as
     * zero.
     */
    public static final void StageList(List stages, Map completions, mt1 onRowChanged, mt1 onStageClick, il0 composer, int changed) {
        composer.X(-1551808574);
        // The bits for onRowChanged (256/128) are not computed here, although the mask 1171 below
        // includes 128. They must come from changed, and LessonsScreen passes 384 for them.
        int dirty = changed | (composer.h(stages) ? 4 : 2) | (composer.h(completions) ? 32 : 16) | (composer.h(onStageClick) ? 2048 : 1024);
        ak4 scope;
        s33 restart;
        if (composer.O(dirty & 1, (dirty & 1171) != 1170)) {
            // The empty case returns early, so it stores its own restart lambda before leaving.
            if (stages.isEmpty()) {
                composer.W(1098955300);
                wl1 fillMaxSize = x65.c;
                xc3 boxPolicy = p20.d(x40.g, false);
                int keyHash = Long.hashCode(composer.T);
                a44 localMap = composer.l();
                vg3 materialized = ru5.G(composer, fillMaxSize);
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
                bm5.b(i27.G(R.string.lessons_no_stages, composer), null, ((vg0) composer.j(xg0.a)).s, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer, 0, 0, 262138);
                composer.p(true);
                composer.p(false);
                scope = composer.r();
                if (scope != null) {
                    restart = new s33(stages, completions, onRowChanged, onStageClick, changed, 1);
                    scope.d = restart;
                    return;
                }
                return;
            }
            composer.W(1082110272);
            composer.p(false);
            boolean stagesChanged = composer.f(stages);
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (stagesChanged || remembered == empty) {
                Iterable iterable = (Iterable) stages;
                // Each stage is paired with its position in the full list. Rows therefore keep
                // global indices, which StageColumns uses for numbering and for the unlock check
                // against the previous stage.
                ArrayList indexed = new ArrayList(lg0.j0(iterable, 10));
                remembered = indexed;
                int index = 0;
                for (Object item : iterable) {
                    int next = index + 1;
                    // index turns negative only after Integer.MAX_VALUE items. In that case
                    // m20.g0() is called and the loop ends with throw null.
                    if (index < 0) {
                        m20.g0();
                        throw null;
                    }
                    u23 stage = (u23) item;
                    indexed.add(new fr4(stage, index));
                    index = next;
                }
                composer.f0(remembered);
            }
            List indexedStages = (List) remembered;
            boolean indexedChanged = composer.f(indexedStages);
            Object rememberedRows = composer.L();
            if (indexedChanged || rememberedRows == empty) {
                // The rows list is rebuilt only when indexedStages is a new object, which happens
                // only after stagesChanged.
                rememberedRows = kg0.w0((Iterable) indexedStages, 3);
                composer.f0(rememberedRows);
            }
            List rows = (List) rememberedRows;
            e13 listState = f13.a(composer);
            Iterator iterator = stages.iterator();
            // firstUnfinished is the index of the first stage whose count is missing or zero, or
            // -1 when every stage has a positive count. Example: counts 2, 1 and missing give 2,
            // and counts 2, 1, 3 give -1.
            int firstUnfinished = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    firstUnfinished = -1;
                    break;
                }
                Integer count = (Integer) completions.get(((u23) iterator.next()).a);
                if ((count != null ? count.intValue() : 0) == 0) {
                    break;
                }
                firstUnfinished++;
            }
            boolean rowStateChanged = composer.f(rows) | composer.f(listState);
            Object rememberedRow = composer.L();
            if (rowStateChanged || rememberedRow == empty) {
                rememberedRow = pn0.E(new nx(listState, rows, stages, 12));
                composer.f0(rememberedRow);
            }
            ic5 visibleRow = (ic5) rememberedRow;
            Integer visibleRowValue = ((Number) visibleRow.getValue()).intValue();
            boolean visibleRowChanged = composer.f(visibleRow);
            Object effect = composer.L();
            if (visibleRowChanged || effect == empty) {
                effect = new fv0(onRowChanged, visibleRow, null, 3);
                composer.f0(effect);
            }
            ts6.e(composer, (au1) effect, visibleRowValue);
            wl1 fillMaxSize = x65.c;
            long background = ((vg0) composer.j(xg0.a)).n;
            k12 rectangle = nq6.g;
            vg3 rowModifier = qc3.K(fillMaxSize, background, rectangle);
            ls4 rowPolicy = ks4.a(md2.a, x40.l, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, rowModifier);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, vk0.e, rowPolicy);
            ts6.c0(composer, vk0.d, localMap);
            ts6.U(composer, Integer.valueOf(keyHash), vk0.f);
            ts6.b0(composer, vk0.g);
            ts6.c0(composer, vk0.c, materialized);
            // The side column and the list split the width 0.27 to 0.73, which adds up to 1.
            float sideWeight = 0.27f;
            if (!(0.27f > 0.0)) {
                o92.a("invalid weight; must be greater than zero");
            }
            ProgressIcon(x65.b(new bx2(0.27f > Float.MAX_VALUE ? Float.MAX_VALUE : sideWeight, true), 1.0f), composer, 0);
            p20.a(qc3.K(x65.l(x65.b(sg3.b, 1.0f), 1.0f), sg0.i, rectangle), composer, 6);
            if (!(0.73f > 0.0)) {
                o92.a("invalid weight; must be greater than zero");
            }
            vg3 listModifier = x65.b(new bx2(0.73f > Float.MAX_VALUE ? Float.MAX_VALUE : 0.73f, true), 1.0f);
            xz3 listPadding = uu0.f(1, 20.0f);
            // (dirty & 7168) == 2048 tests the "changed" bit of onStageClick. firstUnfinished is
            // part of the key, so the list content is rebuilt when the first unfinished stage
            // moves.
            boolean contentChanged = composer.h(rows) | composer.d(firstUnfinished) | composer.h(completions) | composer.h(stages) | (dirty & 7168) == 2048;
            Object listContent = composer.L();
            if (contentChanged || listContent == empty) {
                hh0 created = new hh0(rows, firstUnfinished, completions, stages, onStageClick);
                composer.f0(created);
                listContent = created;
            }
            h06.d(listModifier, listState, listPadding, null, null, null, false, null, (mt1) listContent, composer, 384, 504);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        scope = composer.r();
        if (scope == null) {
            return;
        }
        restart = new s33(stages, completions, onRowChanged, onStageClick, changed, 0);
        scope.d = restart;
    }

    /**
     * Rank chip showing the rank icon, the name, a view-ranks arrow and a 120 by 4 progress bar,
     * all tinted from rank.e.
     */
    public static final void RanksRow(sa1 rank, int progress, kt1 onClick, il0 composer, int changed) {
        composer.X(-833605567);
        // 146 is the sum of the three "unchanged" bits, 2 + 16 + 128, and the mask 147 adds bit 0.
        int dirty = changed | (composer.f(rank) ? 4 : 2) | (composer.d(progress) ? 32 : 16) | (composer.h(onClick) ? 256 : 128);
        if (composer.O(dirty & 1, (dirty & 147) != 146)) {
            es4 shape = fs4.b(14.0f);
            sg3 modifier = sg3.b;
            vg3 chip = uu0.J(am6.x(md2.k(qc3.K(t37.k(modifier, shape), qg0.b(0.12f, rank.e), nq6.g), 1.0f, qg0.b(0.5f, rank.e),
                    fs4.b(14.0f)), false, null, onClick, 15), 10.0f, 5.0f);
            ih0 columnPolicy = gh0.a(md2.b, x40.o, composer, 0);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, chip);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            oj setPolicy = vk0.e;
            ts6.c0(composer, setPolicy, columnPolicy);
            oj setLocals = vk0.d;
            ts6.c0(composer, setLocals, localMap);
            oj setKeyHash = vk0.f;
            ts6.U(composer, Integer.valueOf(keyHash), setKeyHash);
            yc applyDeferred = vk0.g;
            ts6.b0(composer, applyDeferred);
            oj setModifier = vk0.c;
            ts6.c0(composer, setModifier, materialized);
            xz centerVertically = x40.m;
            ls4 rowPolicy = ks4.a(md2.a, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, modifier);
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, setPolicy, rowPolicy);
            ts6.c0(composer, setLocals, localMap2);
            ek6.o(keyHash2, composer, setKeyHash, composer, applyDeferred);
            ts6.c0(composer, setModifier, materialized2);
            v62 rankIcon = nd2.M();
            long rankColor = rank.e;
            w52.a(rankIcon, null, x65.h(modifier, 18.0f), rankColor, composer, 432, 0);
            mz0.b(composer, x65.l(modifier, 5.0f));
            String rankName = i27.G(rank.b, composer);
            sm5 nameStyle = ((su5) composer.j(uu5.a)).i;
            bm5.b(rankName, null, 0L, 0L, ds1.f, 0L, null, null, 0L, 0, false, 1, 0, nameStyle, composer, 1572864, 24576, 114622);
            v62 arrowIcon = ma2.q();
            String viewRanks = i27.G(R.string.lessons_view_ranks_cd, composer);
            long secondary = ((vg0) composer.j(xg0.a)).s;
            w52.a(arrowIcon, viewRanks, x65.h(modifier, 16.0f), secondary, composer, 384, 0);
            composer.p(true);
            // (dirty & 112) == 32 is progress's "changed" bit. The x33 lambda is rebuilt only
            // then, or on first use.
            boolean progressChanged = (dirty & 112) == 32;
            Object remembered = composer.L();
            if (progressChanged || remembered == zk0.a) {
                remembered = new x33(progress);
                composer.f0(remembered);
            }
            kt1 progressValue = (kt1) remembered;
            vg3 barModifier = t37.k(x65.d(x65.l(uu0.L(modifier, 0.0f, 3.0f, 0.0f, 0.0f, 13), 120.0f), 4.0f), fs4.b(2.0f));
            long barColor = rank.e;
            fd4.b(progressValue, barModifier, barColor, qg0.b(0.2f, barColor), 0, 0.0f, null, composer, 0, 112);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new e6(rank, progress, onClick, changed);
        }
    }

    public static final void LessonStageRow(ArrayList indices, boolean evenRow, boolean linkUp, boolean linkDown, long color, vg3 modifier, il0 composer, int changed) {
        composer.X(2107470580);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(indices) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.g(evenRow) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(linkUp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(linkDown) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.e(color) ? 16384 : 8192;
        }
        int dirtyAll = (196608 & changed) == 0 ? dirty | (composer.f(modifier) ? 131072 : 65536) : dirty;
        if (composer.O(dirtyAll & 1, (74899 & dirtyAll) != 74898)) {
            // Each mask picks one argument's flag bits: 112 for evenRow, 896 for linkUp, 7168 for
            // linkDown and 57344 for color. The value each mask is compared with is that slot's
            // "changed" bit. indices is compared through composer.h instead, because its own flags
            // may have come from the caller.
            boolean drawChanged = composer.h(indices) | (57344 & dirtyAll) == 16384 | (dirtyAll & 112) == 32 | (dirtyAll & 896) == 256
                    | (dirtyAll & 7168) == 2048;
            Object remembered = composer.L();
            if (drawChanged || remembered == zk0.a) {
                y33 draw = new y33(indices, color, evenRow, linkUp, linkDown);
                composer.f0(draw);
                remembered = draw;
            }
            // (dirtyAll >> 15) & 14 moves the modifier's flags from bits 16-17 down to bits 1-2,
            // which is the slot of pn0.d's first argument. For example, 131072 >> 15 = 4 and 65536
            // >> 15 = 2.
            pn0.d(modifier, (mt1) remembered, composer, (dirtyAll >> 15) & 14);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new z33(indices, evenRow, linkUp, linkDown, color, modifier, changed);
        }
    }

    /**
     * Lays out one row of at most three stages. Even rows fill their slots left to right and odd
     * rows right to left, so each odd row mirrors the row above. Cells are always three, each with
     * weight 1, so a short row leaves empty cells that still take their share of the width.
     */
    public static final void StageColumns(List row, int rowIndex, boolean linkUp, boolean linkDown, int currentIndex, Map completions, List stages, mt1 onStageClick, il0 composer,
            int changed) {
        composer.X(-994187052);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(row) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.d(rowIndex) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.g(linkUp) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.g(linkDown) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.d(currentIndex) ? 16384 : 8192;
        }
        if ((changed & 196608) == 0) {
            dirty |= composer.h(completions) ? 131072 : 65536;
        }
        if ((1572864 & changed) == 0) {
            dirty |= composer.h(stages) ? 1048576 : 524288;
        }
        if ((12582912 & changed) == 0) {
            dirty |= composer.h(onStageClick) ? 8388608 : 4194304;
        }
        if (composer.O(dirty & 1, (4793491 & dirty) != 4793490)) {
            boolean evenRow = rowIndex % 2 == 0;
            boolean slotsChanged = composer.f(row) | composer.g(evenRow);
            Object remembered = composer.L();
            kq empty = zk0.a;
            if (slotsChanged || remembered == empty) {
                ArrayList filled = new ArrayList(3);
                remembered = filled;
                // Starting from three nulls means a short row's unused slots stay null. Those null
                // slots become empty cells further down.
                for (int i = 0; i < 3; i++) {
                    filled.add(null);
                }
                int index = 0;
                for (Object item : row) {
                    int next = index + 1;
                    if (index < 0) {
                        m20.g0();
                        throw null;
                    }
                    fr4 stage = (fr4) item;
                    // Odd rows are laid out right to left
                    if (!evenRow) {
                        index = 2 - index;
                    }
                    // Mirroring uses the position within this row, not the stage's global index.
                    // Example: an odd row with two stages puts the first in slot 2 and the second
                    // in slot 1, leaving slot 0 empty. A row holding more than three items would
                    // reach slot 3, or slot -1 on an odd row, and throw IndexOutOfBoundsException.
                    filled.set(index, stage);
                    index = next;
                }
                composer.f0(remembered);
            }
            List slots = (List) remembered;
            long lineColor = qg0.b(0.38f, ((vg0) composer.j(xg0.a)).s);
            vg3 boxModifier = x65.d(x65.c(sg3.b, 1.0f), 168.0f);
            xc3 boxPolicy = p20.d(x40.c, false);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, boxModifier);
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
            // occupied lists the slot positions that hold a stage, after mirroring. For the odd
            // two-stage row above, occupied is [1, 2].
            ArrayList occupied = new ArrayList();
            int index = 0;
            for (Object item : slots) {
                int next = index + 1;
                if (index < 0) {
                    m20.g0();
                    throw null;
                }
                fr4 stage = (fr4) item;
                Integer position = index;
                if (stage == null) {
                    position = null;
                }
                if (position != null) {
                    occupied.add(position);
                }
                index = next;
            }
            wl1 fillMaxSize = x65.c;
            // linkUp and linkDown sit at the same flag positions in both functions, 896 for the
            // third argument and 7168 for the fourth, so they are copied straight across. 196608
            // is 65536 + 131072, both bits of LessonStageRow's modifier slot. With that slot
            // already filled, LessonStageRow does not compare fillMaxSize again. The evenRow and
            // color slots are left empty, so LessonStageRow computes those itself.
            LessonStageRow(occupied, evenRow, linkUp, linkDown, lineColor, fillMaxSize, composer, (dirty & 896) | 196608 | (dirty & 7168));
            xz centerVertically = x40.m;
            ls4 rowPolicy = ks4.a(md2.a, centerVertically, composer, 48);
            int keyHash2 = Long.hashCode(composer.T);
            a44 localMap2 = composer.l();
            vg3 materialized2 = ru5.G(composer, fillMaxSize);
            wk0.Co.getClass();
            yl0 constructor2 = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor2);
            } else {
                composer.i0();
            }
            ts6.c0(composer, vk0.e, rowPolicy);
            ts6.c0(composer, vk0.d, localMap2);
            ts6.U(composer, Integer.valueOf(keyHash2), vk0.f);
            ts6.b0(composer, vk0.g);
            ts6.c0(composer, vk0.c, materialized2);
            composer.W(-1348009926);
            for (fr4 stage : (Iterable<fr4>) slots) {
                vg3 cellModifier = x65.b(new bx2(1.0f, true), 1.0f);
                xc3 cellPolicy = p20.d(x40.g, false);
                int keyHash3 = Long.hashCode(composer.T);
                a44 localMap3 = composer.l();
                vg3 materialized3 = ru5.G(composer, cellModifier);
                wk0.Co.getClass();
                yl0 constructor3 = vk0.b;
                composer.Z();
                if (composer.S) {
                    composer.k(constructor3);
                } else {
                    composer.i0();
                }
                ts6.c0(composer, vk0.e, cellPolicy);
                ts6.c0(composer, vk0.d, localMap3);
                ts6.U(composer, Integer.valueOf(keyHash3), vk0.f);
                ts6.b0(composer, vk0.g);
                ts6.c0(composer, vk0.c, materialized3);
                if (stage != null) {
                    int stageIndex = stage.b;
                    composer.W(1016389799);
                    // A stage with no entry in completions counts as zero stars.
                    Integer count = (Integer) completions.get(stage.a.a);
                    int stars;
                    if (count != null) {
                        stars = count;
                    } else {
                        stars = 0;
                    }
                    boolean done = stars > 0;
                    boolean unlocked;
                    // The first stage in the full list is always open. Any other stage opens once
                    // the stage just before it in stages has a count above zero. A stage with its
                    // own count above zero is DONE whatever its predecessor's count is.
                    if (stageIndex != 0) {
                        Integer previous = (Integer) completions.get(((u23) stages.get(stageIndex - 1)).a);
                        unlocked = (previous != null ? previous.intValue() : 0) > 0;
                    } else {
                        unlocked = true;
                    }
                    ir3 available = ir3.AVAILABLE;
                    ir3 stageState;
                    if (done) {
                        stageState = ir3.DONE;
                    } else if (unlocked) {
                        stageState = available;
                    } else {
                        stageState = ir3.LOCKED;
                    }
                    // The number shown to the user is 1-based, so the stage at index 0 is shown as
                    // 1.
                    int number = stageIndex + 1;
                    // At most one stage is current: the one whose global index equals
                    // currentIndex, and only while it is AVAILABLE.
                    boolean current = stageIndex == currentIndex && stageState == available;
                    // 29360128 masks the three flag bits of onStageClick, and 8388608 is its
                    // "changed" bit. That is the same value set above when
                    // composer.h(onStageClick) is true.
                    boolean clickChanged = composer.d(stageState.ordinal()) | (29360128 & dirty) == 8388608 | composer.f(stage);
                    Object onClick = composer.L();
                    if (clickChanged || onClick == empty) {
                        onClick = new nx(stageState, onStageClick, stage, 11);
                        composer.f0(onClick);
                    }
                    LessonStageItem(number, stars, stageState, current, (kt1) onClick, composer, 0);
                } else {
                    composer.W(995109353);
                }
                composer.p(false);
                composer.p(true);
            }
            composer.p(false);
            composer.p(true);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new v33(row, rowIndex, linkUp, linkDown, currentIndex, completions, stages, onStageClick, changed);
        }
    }

    /**
     * Store chip showing the storefront icon, the store title, a divider, the coin icon and the
     * coin count. A click goes to onClick.
     */
    public static final void StoreHeader(int coins, kt1 onClick, il0 composer, int changed) {
        composer.X(-1579437231);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.d(coins) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.h(onClick) ? 32 : 16;
        }
        // 18 is the sum of the "unchanged" bits of coins and onClick.
        if (composer.O(dirty & 1, (dirty & 19) != 18)) {
            xz centerVertically = x40.m;
            ko spacing = new ko(6.0f, true, new z4(1));
            es4 shape = fs4.b(14.0f);
            sg3 modifier = sg3.b;
            vg3 clipped = t37.k(modifier, shape);
            long accent = sg0.g;
            long background = qg0.b(0.16f, accent);
            k12 rectangle = nq6.g;
            vg3 chip = uu0.J(am6.x(md2.k(qc3.K(clipped, background, rectangle), 1.0f, qg0.b(0.6f, accent), fs4.b(14.0f)), false, null, onClick, 15),
                    10.0f, 6.0f);
            ls4 rowPolicy = ks4.a(spacing, centerVertically, composer, 54);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, chip);
            wk0.Co.getClass();
            yl0 constructor = vk0.b;
            composer.Z();
            if (composer.S) {
                composer.k(constructor);
            } else {
                composer.i0();
            }
            ts6.c0(composer, vk0.e, rowPolicy);
            ts6.c0(composer, vk0.d, localMap);
            ts6.U(composer, Integer.valueOf(keyHash), vk0.f);
            ts6.b0(composer, vk0.g);
            ts6.c0(composer, vk0.c, materialized);
            // The icon is built on the first call and cached in storefrontIcon, so every later
            // call reuses the same instance.
            v62 icon = LessonsUi.storefrontIcon;
            if (icon == null) {
                u62 builder = new u62("Filled.Storefront", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                int defaultFillType = f26.a;
                w95 fill = new w95(qg0.b);
                fg3 path = new fg3(3);
                path.J(21.9f, 8.89f);
                path.I(-1.05f, -4.37f);
                path.r(-0.22f, -0.9f, -1.0f, -1.52f, -1.91f, -1.52f);
                path.E(5.05f);
                path.n(4.15f, 3.0f, 3.36f, 3.63f, 3.15f, 4.52f);
                path.H(2.1f, 8.89f);
                path.r(-0.24f, 1.02f, -0.02f, 2.06f, 0.62f, 2.88f);
                path.n(2.8f, 11.88f, 2.91f, 11.96f, 3.0f, 12.06f);
                path.T(19.0f);
                path.r(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                path.F(14.0f);
                path.r(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                path.U(-6.94f);
                path.r(0.09f, -0.09f, 0.2f, -0.18f, 0.28f, -0.28f);
                path.n(21.92f, 10.96f, 22.15f, 9.91f, 21.9f, 8.89f);
                path.g();
                path.J(18.91f, 4.99f);
                path.I(1.05f, 4.37f);
                path.r(0.1f, 0.42f, 0.01f, 0.84f, -0.25f, 1.17f);
                path.n(19.57f, 10.71f, 19.27f, 11.0f, 18.77f, 11.0f);
                path.r(-0.61f, 0.0f, -1.14f, -0.49f, -1.21f, -1.14f);
                path.H(16.98f, 5.0f);
                path.H(18.91f, 4.99f);
                path.g();
                path.J(13.0f, 5.0f);
                path.F(1.96f);
                path.I(0.54f, 4.52f);
                path.r(0.05f, 0.39f, -0.07f, 0.78f, -0.33f, 1.07f);
                path.n(14.95f, 10.85f, 14.63f, 11.0f, 14.22f, 11.0f);
                path.n(13.55f, 11.0f, 13.0f, 10.41f, 13.0f, 9.69f);
                path.T(5.0f);
                path.g();
                path.J(8.49f, 9.52f);
                path.H(9.04f, 5.0f);
                path.E(11.0f);
                path.U(4.69f);
                path.n(11.0f, 10.41f, 10.45f, 11.0f, 9.71f, 11.0f);
                path.r(-0.34f, 0.0f, -0.65f, -0.15f, -0.89f, -0.41f);
                path.n(8.57f, 10.3f, 8.45f, 9.91f, 8.49f, 9.52f);
                path.g();
                path.J(4.04f, 9.36f);
                path.H(5.05f, 5.0f);
                path.F(1.97f);
                path.H(6.44f, 9.86f);
                path.n(6.36f, 10.51f, 5.84f, 11.0f, 5.23f, 11.0f);
                path.r(-0.49f, 0.0f, -0.8f, -0.29f, -0.93f, -0.47f);
                path.n(4.03f, 10.21f, 3.94f, 9.78f, 4.04f, 9.36f);
                path.g();
                path.J(5.0f, 19.0f);
                path.U(-6.03f);
                path.n(5.08f, 12.98f, 5.15f, 13.0f, 5.23f, 13.0f);
                path.r(0.87f, 0.0f, 1.66f, -0.36f, 2.24f, -0.95f);
                path.r(0.6f, 0.6f, 1.4f, 0.95f, 2.31f, 0.95f);
                path.r(0.87f, 0.0f, 1.65f, -0.36f, 2.23f, -0.93f);
                path.r(0.59f, 0.57f, 1.39f, 0.93f, 2.29f, 0.93f);
                path.r(0.84f, 0.0f, 1.64f, -0.35f, 2.24f, -0.95f);
                path.r(0.58f, 0.59f, 1.37f, 0.95f, 2.24f, 0.95f);
                path.r(0.08f, 0.0f, 0.15f, -0.02f, 0.23f, -0.03f);
                path.T(19.0f);
                path.E(5.0f);
                path.g();
                u62.a(builder, (ArrayList) path.b, fill);
                icon = builder.b();
                LessonsUi.storefrontIcon = icon;
            }
            w52.a(icon, null, x65.h(modifier, 20.0f), accent, composer, 3504, 0);
            String title = i27.G(R.string.store_title, composer);
            zc5 typography = uu5.a;
            sm5 titleStyle = ((su5) composer.j(typography)).i;
            ds1 weight = ds1.f;
            bm5.b(title, null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 1572864, 0, 131006);
            p20.a(qc3.K(x65.i(modifier, 1.0f, 16.0f), qg0.b(0.3f, ((vg0) composer.j(xg0.a)).s), rectangle), composer, 0);
            w52.a(i27.u(), i27.G(R.string.lessons_coins_cd, composer), x65.h(modifier, 16.0f), accent, composer, 3456, 0);
            bm5.b(String.valueOf(coins), null, 0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, ((su5) composer.j(typography)).h, composer,
                    1572864, 0, 131006);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new v23(coins, changed, onClick);
        }
    }

    public static final void ProgressIcon(vg3 modifier, il0 composer, int changed) {
        composer.X(-1415324036);
        int dirty = (composer.f(modifier) ? 4 : 2) | changed;
        if (composer.O(dirty & 1, (dirty & 3) != 2)) {
            vg3 padded = uu0.J(modifier, 20.0f, 20.0f);
            xc3 boxPolicy = p20.d(x40.g, false);
            int keyHash = Long.hashCode(composer.T);
            a44 localMap = composer.l();
            vg3 materialized = ru5.G(composer, padded);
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
            es4 shape = fs4.b(16.0f);
            am6.e(qc3.K(t37.k(sg3.b, shape), ((vg0) composer.j(xg0.a)).p, nq6.g), composer, 0);
            composer.p(true);
        } else {
            com.belnonia.megadrum.R();
        }
        ak4 scope = composer.r();
        if (scope != null) {
            scope.d = new jn(modifier, changed, 1);
        }
    }

}
