package unnamed;

import android.content.SharedPreferences;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

/**
 * Static progress store backed by state flows. prefs must be assigned before any add call, or an
 * uninitialized-property error is thrown.
 */
public final class PlayerProgress {
    public static SharedPreferences prefs;
    public static final AppLambdas clock = new AppLambdas(29);
    public static final MutableStateFlow playCounts = StateFlows.create(EmptyMap.INSTANCE);
    public static final StateFlow playCountsFlow = new StateFlow(PlayerProgress.playCounts);
    public static final MutableStateFlow xp;
    public static final StateFlow xpFlow;
    public static final MutableStateFlow coins;
    public static final StateFlow coinsFlow;
    public static final MutableStateFlow streak;
    public static final StateFlow streakFlow;
    public static final MutableStateFlow bestStreak;
    public static final MutableStateFlow tickets;
    public static final StateFlow ticketsFlow;
    public static final MutableStateFlow lastActiveDay;
    public static final StateFlow lastActiveDayFlow;

    static {
        Integer zero = 0;
        xp = StateFlows.create(zero);
        xpFlow = new StateFlow(xp);
        coins = StateFlows.create(zero);
        coinsFlow = new StateFlow(coins);
        streak = StateFlows.create(zero);
        streakFlow = new StateFlow(streak);
        bestStreak = StateFlows.create(zero);
        tickets = StateFlows.create(zero);
        ticketsFlow = new StateFlow(tickets);
        lastActiveDay = StateFlows.create(zero);
        lastActiveDayFlow = new StateFlow(lastActiveDay);
    }

    public static void addXpAndCoins(int xpGained, int coinsGained) {
        // Non-positive amounts are ignored, so xp and coins never decrease here.
        if (xpGained > 0) {
            MutableStateFlow mutableStateFlow = xp;
            // The old value is kept so onXpChanged can compare levels before and after.
            int intValue = ((Number) mutableStateFlow.getValue()).intValue();
            mutableStateFlow.updateState((Object) null, new Integer(((Number) mutableStateFlow.getValue()).intValue() + xpGained));
            SharedPreferences sharedPreferences = prefs;
            if (sharedPreferences != null) {
                // apply() writes asynchronously, and the flow already holds the new value before
                // the write.
                sharedPreferences.edit().putInt("xp", ((Number) mutableStateFlow.getValue()).intValue()).apply();
                onXpChanged(intValue, ((Number) mutableStateFlow.getValue()).intValue());
            } else {
                Checks.throwUninitializedProperty("prefs");
                throw null;
            }
        }
        if (coinsGained > 0) {
            MutableStateFlow mutableStateFlow2 = coins;
            mutableStateFlow2.updateState((Object) null, new Integer(((Number) mutableStateFlow2.getValue()).intValue() + coinsGained));
            SharedPreferences sharedPreferences2 = prefs;
            if (sharedPreferences2 != null) {
                sharedPreferences2.edit().putInt("coins", ((Number) mutableStateFlow2.getValue()).intValue()).apply();
            } else {
                Checks.throwUninitializedProperty("prefs");
                throw null;
            }
        }
    }

    public static int countActiveEntries() {
        Map counts = (Map) playCounts.getValue();
        boolean isEmpty = counts.isEmpty();
        int count = 0;
        if (!isEmpty) {
            // Only entries with a positive count are counted.
            for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    count++;
                }
            }
        }
        return count;
    }

    public static long currentDay() {
        long longValue = ((Number) clock.invoke()).longValue();
        Calendar instance = Calendar.getInstance();
        instance.setTimeInMillis(longValue);
        // Fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the time is
        // truncated to local midnight before dividing by milliseconds per day.
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTimeInMillis() / ((long) 86400000);
    }

    public static int getLevel() {
        // One level per 100 xp: 0 to 99 is level 1, and 250 is level 3.
        return ((Number) xp.getValue()).intValue() / 100 + 1;
    }

    public static void onXpChanged(int oldXp, int newXp) {
        int newLevel = (newXp / 100) + 1;
        // Logs only when a level boundary is crossed. Going from 95 to 105 logs level 2, and a
        // jump over several levels logs once with the final level.
        if (newLevel > (oldXp / 100) + 1) {
            Analytics analytics = Analytics.INSTANCE;
            String rank = LevelRank.fromLevel(newLevel).label;
            Analytics.logEvent("level_up", MapUtil.mapOf(new Pair[]{new Pair("level", String.valueOf(newLevel)), new Pair("rank", rank)}));
        }
    }

    public static ProgressStats getStats() {
        Map counts = (Map) playCounts.getValue();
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
        // The total sums every value, including zero entries, unlike the active count above.
        Iterable values = (Iterable) ((Map) playCounts.getValue()).values();
        int total = 0;
        for (Number number : (Iterable<Number>) values) {
            total += number.intValue();
        }
        int level = getLevel();
        int streakValue = ((Number) streak.getValue()).intValue();
        int bestStreakValue = ((Number) bestStreak.getValue()).intValue();
        return new ProgressStats(activeCount, total, level, streakValue, bestStreakValue);
    }
}
