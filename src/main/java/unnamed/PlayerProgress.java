/*
 * Holds the player's progress in process-wide static state flows: per-key star counts, XP, coins,
 * streak, best combo, lessons done today and streak freezes. Callers observe the read-only
 * StateFlow views, and updates write the mutable flows. prefs must be assigned before
 * addXpAndCoins is called with a positive amount, because each update is persisted there. The
 * level is derived from XP, and crossing a level boundary logs an analytics event.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PlayerProgress {
    /**
     * If prefs is still unset, addXpAndCoins throws an uninitialized-property exception only after
     * the in-memory XP has already been increased.
     */
    public static SharedPreferences prefs;
    /**
     * Time is read through this function, so currentDay follows whatever clock is installed here.
     */
    public static final Function0<Long> clock = System::currentTimeMillis;
    /**
     * Maps each key to a star count; an entry with a count of 0 is treated as not done.
     */
    public static final MutableStateFlow stars = StateFlowKt.MutableStateFlow(MapsKt.emptyMap());
    public static final StateFlow starsFlow = FlowKt.asStateFlow(PlayerProgress.stars);
    public static final MutableStateFlow xp;
    public static final StateFlow xpFlow;
    public static final MutableStateFlow coins;
    public static final StateFlow coinsFlow;
    public static final MutableStateFlow streak;
    public static final StateFlow streakFlow;
    /**
     * Has no read-only view of its own; getStats reports it as the best-streak figure.
     */
    public static final MutableStateFlow maxCombo;
    public static final MutableStateFlow lessonsToday;
    public static final StateFlow lessonsTodayFlow;
    public static final MutableStateFlow streakFreezes;
    public static final StateFlow streakFreezesFlow;

    static {
        // Every counter flow starts at zero until the stored values are loaded into it.
        Integer zero = 0;
        xp = StateFlowKt.MutableStateFlow(zero);
        xpFlow = FlowKt.asStateFlow(xp);
        coins = StateFlowKt.MutableStateFlow(zero);
        coinsFlow = FlowKt.asStateFlow(coins);
        streak = StateFlowKt.MutableStateFlow(zero);
        streakFlow = FlowKt.asStateFlow(streak);
        maxCombo = StateFlowKt.MutableStateFlow(zero);
        lessonsToday = StateFlowKt.MutableStateFlow(zero);
        lessonsTodayFlow = FlowKt.asStateFlow(lessonsToday);
        streakFreezes = StateFlowKt.MutableStateFlow(zero);
        streakFreezesFlow = FlowKt.asStateFlow(streakFreezes);
    }

    /**
     * A gain of zero or less is skipped, and XP and coins are handled independently, so a call
     * such as (0, 5) only touches coins.
     */
    public static void addXpAndCoins(int xpGained, int coinsGained) {
        if (xpGained > 0) {
            MutableStateFlow mutableStateFlow = xp;
            // The value before the increase is captured so that onXpChanged can spot a level
            // crossing; for example 95 + 10 gives 105, and onXpChanged(95, 105) moves from level 1
            // to level 2.
            int intValue = ((Number) mutableStateFlow.getValue()).intValue();
            mutableStateFlow.setValue(new Integer(((Number) mutableStateFlow.getValue()).intValue() + xpGained));
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                // apply() writes the preference in the background without blocking the caller.
                sharedPreferences.edit().putInt("xp", ((Number) mutableStateFlow.getValue()).intValue()).apply();
                onXpChanged(intValue, ((Number) mutableStateFlow.getValue()).intValue());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
        if (coinsGained > 0) {
            MutableStateFlow mutableStateFlow2 = coins;
            mutableStateFlow2.setValue(new Integer(((Number) mutableStateFlow2.getValue()).intValue() + coinsGained));
            SharedPreferences sharedPreferences2 = prefs;
            if (sharedPreferences2 != null) {
                sharedPreferences2.edit().putInt("coins", ((Number) mutableStateFlow2.getValue()).intValue()).apply();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
        }
    }

    /**
     * Counts the keys whose star count is above zero; entries that hold 0 are not counted.
     */
    public static int lessonsDone() {
        Map counts = (Map) stars.getValue();
        boolean isEmpty = counts.isEmpty();
        int count = 0;
        if (!isEmpty) {
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is cut back to
     * local midnight before dividing by 86400000, the number of milliseconds in 24 hours, to get a
     * day index.
     */
    public static long currentDay() {
        long longValue = ((Number) clock.invoke()).longValue();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(longValue);
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis() / ((long) 86400000);
    }

    /**
     * Each 100 XP is one level, starting at 1: 0 to 99 XP gives level 1, and 250 XP gives level 3.
     */
    public static int level() {
        return ((Number) xp.getValue()).intValue() / 100 + 1;
    }

    /**
     * Logs a single event with the final level even when a gain jumps several levels; for example
     * 50 to 320 XP logs level 4 only.
     */
    public static void onXpChanged(int oldXp, int newXp) {
        int newLevel = (newXp / 100) + 1;
        if (newLevel > (oldXp / 100) + 1) {
            Analytics analytics = Analytics.INSTANCE;
            String rank = LevelRank.fromLevel(newLevel).label;
            Analytics.logEvent("level_up", MapsKt.mapOf(new Pair[]{new Pair("level", String.valueOf(newLevel)), new Pair("rank", rank)}));
        }
    }

    /**
     * activeCount uses the same rule as lessonsDone, while total adds up every star value,
     * including zeros.
     */
    public static ProgressStats getStats() {
        Map counts = (Map) stars.getValue();
        int activeCount;
        if (counts.isEmpty()) {
            activeCount = 0;
        } else {
            activeCount = 0;
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    activeCount++;
                }
            }
        }
        Iterable values = (Iterable) ((Map) stars.getValue()).values();
        int total = 0;
        for (Number number : (Iterable<Number>) values) {
            total += number.intValue();
        }
        int level = level();
        int streakValue = ((Number) streak.getValue()).intValue();
        int bestStreakValue = ((Number) maxCombo.getValue()).intValue();
        return new ProgressStats(activeCount, total, level, streakValue, bestStreakValue);
    }
}
