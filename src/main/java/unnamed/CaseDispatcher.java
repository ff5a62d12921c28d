package unnamed;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import com.belnonia.megadrum.core.audio.DrumEngine;
import com.belnonia.megadrum.features.create.UserKit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Routes a single-argument call to one of several behaviors chosen by selector. The default branch
 * handles key events for text editing.
 */
public final class CaseDispatcher extends wu1 implements Function1Like
{
    public final int selector;

    /**
     * selector picks the branch in invoke. The other arguments are passed to the superclass.
     */
    public CaseDispatcher(int arity, Object receiver, Class owner, String name, String sig, int flags, int selector) {
        super(arity, flags, owner, receiver, name, sig);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1) {
        int selector = this.selector;
        jw5 unit = jw5.a;
        final Object receiver = this.b;
        switch (selector) {
            case 0: {
                final boolean enabled = (Boolean) p1;
                final PadController padController = (PadController) receiver;
                final JobMap jobs = padController.C;
                if (enabled) {
                    padController.V0();
                }
                else {
                    // Jobs are launched for each stored task and for the current task only when q
                    // is set. The call on jobs and the reset of E below run either way.
                    if (padController.q != null) {
                        final Object[] keys = jobs.c;
                        final long[] metadata = jobs.a;
                        final int lastGroup = metadata.length - 2;
                        if (lastGroup >= 0) {
                            int group = 0;
                            while (true) {
                                long word = metadata[group];
                                // each metadata byte below 0x80 marks an occupied slot
                                if ((~word << 7 & word & 0x8080808080808080L) != 0x8080808080808080L) {
                                    // For every group before the last, ~(group - lastGroup) is
                                    // non-negative, so the shift yields 0 and all 8 slots are
                                    // scanned. On the last group the difference is 0, ~0 is -1,
                                    // and -1 >>> 31 is 1, so only 7 slots are scanned. For
                                    // example, with lastGroup 3, groups 0 to 2 scan 8 slots each
                                    // and group 3 scans 7.
                                    final int slots = 8 - (~(group - lastGroup) >>> 31);
                                    for (int slot = 0; slot < slots; ++slot) {
                                        if ((word & 0xFFL) < 128L) {
                                            // Keys are stored 8 per group, so group 2, slot 5
                                            // reads keys[21].
                                            final PadTask padTask = (PadTask) keys[(group << 3) + slot];
                                            CoroutineRunner.C(padController.B0(), null, new PadJobLambda(padController, padTask, null, 0), 3);
                                        }
                                        // Shifts the next slot's metadata byte into the low 8 bits
                                        // tested above.
                                        word >>= 8;
                                    }
                                    // Only the last group has fewer than 8 slots, so this ends the
                                    // scan after it.
                                    if (slots != 8) {
                                        break;
                                    }
                                }
                                // This exit is reached when the last group was skipped because
                                // none of its slots are occupied.
                                if (group == lastGroup) {
                                    break;
                                }
                                ++group;
                            }
                        }
                        final PadTask currentTask = padController.E;
                        if (currentTask != null) {
                            CoroutineRunner.C(padController.B0(), null, new PadJobLambda(padController, currentTask, null, 1), 3);
                        }
                    }
                    // Runs after the scan, which still reads keys and metadata from this same
                    // object.
                    jobs.a();
                    padController.E = null;
                }
                return unit;
            }
            case 1: {
                return ((Resolver) receiver).a((String) p1);
            }
            case 2: {
                final Throwable error = (Throwable) p1;
                ((ErrorSink) receiver).s(error);
                return unit;
            }
            case 3: {
                final String padId = (String) p1;
                ((KitEditor) receiver).e.i(padId);
                return unit;
            }
            case 4: {
                final String newPadId = (String) p1;
                newPadId.getClass();
                final KitEditor kitEditor = (KitEditor) receiver;
                kitEditor.getClass();
                final lc5 kitState = kitEditor.c;
                final UserKit userKit = (UserKit) kitState.getValue();
                if (userKit != null) {
                    final String selectedPadId = (String) kitEditor.e.getValue();
                    if (selectedPadId != null) {
                        // Rekeys only when the new id differs from the selected one. With the same
                        // id, the kit is set back unchanged. Nothing happens without a kit or a
                        // selection.
                        kitState.j(null, !selectedPadId.equals(newPadId) ? KitUpdates.C(userKit, selectedPadId, new hz0(newPadId, 4)) : userKit);
                    }
                }
                return unit;
            }
            case 5: {
                final PadOption option = (PadOption) p1;
                option.getClass();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    // Cases 5 to 7 act only when a pad is selected.
                    kitEditor.f(selectedPadId, new z(13, option));
                }
                return unit;
            }
            case 6: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    kitEditor.f(selectedPadId, new dt2(0, floatValue));
                }
                return unit;
            }
            case 7: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditor kitEditor = (KitEditor) receiver;
                final String selectedPadId = (String) kitEditor.e.getValue();
                if (selectedPadId != null) {
                    kitEditor.f(selectedPadId, new dt2(1, floatValue));
                }
                return unit;
            }
            case 8: {
                final PadHit hit = (PadHit) p1;
                hit.getClass();
                final LessonSession session = (LessonSession) receiver;
                final DrumEngine engine = session.c;
                final int pad = hit.a;
                if (session.d) {
                    // The pad is triggered before the pads it chokes are stopped. The choke list
                    // for a pad may be absent.
                    engine.trigger(pad);
                    final ChokeMap chokes = session.r;
                    if (chokes != null) {
                        final List<Number> choked = (List<Number>) chokes.d.get(pad);
                        if (choked != null) {
                            for (final Number other : choked) {
                                engine.stopPad(other.intValue());
                            }
                        }
                    }
                    // While p is set, hits still play and choke but are not scored.
                    if (!session.p) {
                        final String note = hit.b;
                        if (note != null) {
                            // A hit is ignored for scoring when no step is returned for index i.
                            final LessonStep step = (LessonStep) kg0.G0(session.h, session.i);
                            if (step != null) {
                                final Set expected = step.a;
                                if (expected.contains(note)) {
                                    // Notes gather into j, so the expected notes of a chord may
                                    // arrive in any order, and a repeated note is stored once.
                                    if (!session.j.contains(note)) {
                                        session.j.add(note);
                                    }
                                    // The step only completes when every expected note has been
                                    // hit. Until then the hit just adds to j.
                                    if (!session.j.containsAll((Collection) expected)) {
                                        return unit;
                                    }
                                    final long currentTimeMillis = System.currentTimeMillis();
                                    // o is updated only when a step completes, so elapsed always
                                    // spans from one completed step to the next.
                                    final long elapsed = currentTimeMillis - session.o;
                                    session.o = currentTimeMillis;
                                    final int combo = session.k;
                                    final int bestCombo = session.l;
                                    final int stepIndex = session.i;
                                    final int newCombo = combo + 1;
                                    final int max = Math.max(bestCombo, newCombo);
                                    // Truncated to int. Combo 5 gives (0.5 + 1) * 100 = 150, combo
                                    // 10 gives 200, and combo 20 gives 300.
                                    int points = (int) ((newCombo / 10.0f + 1.0f) * 100.0f);
                                    // bonus for hitting close to the step's expected interval
                                    if (stepIndex > 0) {
                                        final int interval = step.b;
                                        if (interval > 0) {
                                            // Elapsed time is measured from the previous completed
                                            // step. With an interval of 500 ms, hitting after 400
                                            // ms gives a ratio of 0.8 and earns 50 points. Hitting
                                            // after 800 ms gives 1.6 and earns nothing. The first
                                            // step and steps with an interval of 0 or less never
                                            // get the bonus.
                                            final float ratio = (float) elapsed / interval;
                                            if (0.6f <= ratio && ratio <= 1.4f) {
                                                points += 50;
                                            }
                                        }
                                    }
                                    session.k = newCombo;
                                    session.l = max;
                                    session.n += points;
                                    ++session.i;
                                    // Starts an empty note set for the next step. Otherwise notes
                                    // from the finished step would count toward it.
                                    session.j = new LinkedHashSet<>();
                                    // When i has passed the last step, the lesson is finished and
                                    // scored below.
                                    if (session.i < session.h.size()) {
                                        session.i();
                                    }
                                    else {
                                        final int misses = session.m;
                                        final int size = session.h.size();
                                        final int maxCombo = session.l;
                                        // The step count is at least 1, so a lesson with no steps
                                        // still yields a threshold.
                                        final int stepCount = (size < 1) ? 1 : size;
                                        int stars;
                                        // 0 misses gives 3 stars. Misses up to max(1, steps / 8)
                                        // give 2 stars. Anything more gives 1 star. With 24 steps
                                        // the 2-star limit is 3 misses. With 5 steps it is 1 miss.
                                        if (misses == 0) {
                                            stars = 3;
                                        }
                                        else if (misses <= ((stepCount / 8 < 1) ? 1 : (stepCount / 8))) {
                                            stars = 2;
                                        }
                                        else {
                                            stars = 1;
                                        }
                                        // 3 stars with a best combo of 12 gives 3 * 20 + 20 + 12 =
                                        // 92 xp and 15 coins.
                                        final int xp = stars * 20 + 20 + maxCombo;
                                        final int coins = stars * 5;
                                        final int score = session.n;
                                        final int missCount = session.m;
                                        final SessionTracker summary = new SessionTracker(stars, score, maxCombo, missCount, xp, coins);
                                        session.s = summary;
                                        final LessonInfo lesson = session.g;
                                        LessonResult lessonResult = null;
                                        if (lesson != null) {
                                            final SharedPreferences progressPrefs = PlayerProgress.a;
                                            final String lessonId = lesson.a;
                                            lessonId.getClass();
                                            final lc5 starsState = PlayerProgress.c;
                                            final Integer previousStars = (Integer) ((Map) starsState.getValue()).get(lessonId);
                                            // It is a first completion when no stars are stored
                                            // for the lesson, or the stored value is 0.
                                            final boolean firstCompletion = (previousStars != null ? previousStars : 0) == 0;
                                            final Integer storedStars = (Integer) ((Map) starsState.getValue()).get(lessonId);
                                            // Keeps the higher of the stored and new stars, so
                                            // replaying with a worse result never lowers the
                                            // record.
                                            final int bestStars = Math.max(storedStars != null ? storedStars : 0, stars);
                                            final Map updatedStars = gc3.a0((Map) starsState.getValue());
                                            updatedStars.put(lessonId, bestStars);
                                            // The state is set before serializing, because the
                                            // string written under "stars" is built from
                                            // starsState.getValue().
                                            starsState.j(null, updatedStars);
                                            final SharedPreferences starsPrefs = PlayerProgress.a;
                                            // Each write requires PlayerProgress.a to be non-null.
                                            // Otherwise this path ends in an exception and the
                                            // writes after it are skipped.
                                            if (starsPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            final SharedPreferences.Editor edit = starsPrefs.edit();
                                            final uh2 json = uh2.d;
                                            final Object value = starsState.getValue();
                                            json.getClass();
                                            edit.putString("stars", json.b(new qz1(xd5.a, xb2.a, 1), value)).apply();
                                            if (xp > 0) {
                                                final lc5 xpState = PlayerProgress.e;
                                                // The xp is captured before the update, so
                                                // PlayerProgress.e receives both the old and the new
                                                // total.
                                                final int oldXp = ((Number) xpState.getValue()).intValue();
                                                xpState.j(null, ((Number) xpState.getValue()).intValue() + xp);
                                                final SharedPreferences xpPrefs = PlayerProgress.a;
                                                if (xpPrefs == null) {
                                                    Checks.f0("prefs");
                                                    throw null;
                                                }
                                                xpPrefs.edit().putInt("xp", ((Number) xpState.getValue()).intValue()).apply();
                                                PlayerProgress.e(oldXp, ((Number) xpState.getValue()).intValue());
                                            }
                                            if (coins > 0) {
                                                final lc5 coinsState = PlayerProgress.g;
                                                coinsState.j(null, ((Number) coinsState.getValue()).intValue() + coins);
                                                final SharedPreferences coinsPrefs = PlayerProgress.a;
                                                if (coinsPrefs == null) {
                                                    Checks.f0("prefs");
                                                    throw null;
                                                }
                                                coinsPrefs.edit().putInt("coins", ((Number) coinsState.getValue()).intValue()).apply();
                                            }
                                            if (firstCompletion) {
                                                final Analytics analytics = Analytics.INSTANCE;
                                                final d14[] params = new d14[4];
                                                final int level = PlayerProgress.d();
                                                final int done = PlayerProgress.b();
                                                params[0] = new d14("lesson_id", lessonId);
                                                params[1] = new d14("stars", String.valueOf(stars));
                                                params[2] = new d14("level", String.valueOf(level));
                                                params[3] = new d14("done", String.valueOf(done));
                                                Analytics.c("lesson_first_completed", gc3.U(params));
                                            }
                                            final lc5 maxComboState = PlayerProgress.k;
                                            if (maxCombo > ((Number) maxComboState.getValue()).intValue()) {
                                                maxComboState.j(null, maxCombo);
                                                final SharedPreferences comboPrefs = PlayerProgress.a;
                                                if (comboPrefs == null) {
                                                    Checks.f0("prefs");
                                                    throw null;
                                                }
                                                comboPrefs.edit().putInt("max_combo", maxCombo).apply();
                                            }
                                            final long goalToday = PlayerProgress.c();
                                            final SharedPreferences goalPrefs = PlayerProgress.a;
                                            if (goalPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            final long goalDay = goalPrefs.getLong("goal_day", -1L);
                                            final lc5 lessonsTodayState = PlayerProgress.l;
                                            final int lessonsToday = ((Number) lessonsTodayState.getValue()).intValue();
                                            int newLessonsToday;
                                            // The daily count resets to 1 whenever the stored
                                            // goal_day differs from today, including the first
                                            // run, where goal_day is -1.
                                            if (goalDay == goalToday) {
                                                newLessonsToday = lessonsToday + 1;
                                            }
                                            else {
                                                newLessonsToday = 1;
                                            }
                                            // Only the third lesson of a day reaches the goal. The
                                            // fourth gives 4 and earns no second bonus.
                                            final boolean goalReached = newLessonsToday == 3;
                                            lessonsTodayState.j(null, newLessonsToday);
                                            final SharedPreferences lessonsPrefs = PlayerProgress.a;
                                            if (lessonsPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            // Writes goal_day together with the count, so the next
                                            // lesson compares against today.
                                            lessonsPrefs.edit().putInt("lessons_today", newLessonsToday).putLong("goal_day", goalToday).apply();
                                            final lc5 streakState = PlayerProgress.i;
                                            final int previousStreak = ((Number) streakState.getValue()).intValue();
                                            final long today = PlayerProgress.c();
                                            final SharedPreferences dayPrefs = PlayerProgress.a;
                                            if (dayPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            final long lastDay = dayPrefs.getLong("last_day", -1L);
                                            int streak = ((Number) streakState.getValue()).intValue();
                                            final lc5 freezesState = PlayerProgress.n;
                                            int freezes = ((Number) freezesState.getValue()).intValue();
                                            final boolean newDay = lastDay != today;
                                            int freezesUsed;
                                            // A stored last_day of -1 means no earlier play day,
                                            // and the streak starts at 1. Playing again on the
                                            // same day leaves the streak as it is, but never below
                                            // 1.
                                            if (lastDay != today) {
                                                if (lastDay < 0L) {
                                                    streak = 1;
                                                    freezesUsed = 0;
                                                }
                                                else if (lastDay == today - 1L) {
                                                    streak++;
                                                    freezesUsed = 0;
                                                }
                                                else {
                                                    // Counts the whole days between the last play day
                                                    // and today. A last play 3 days ago gives 2 missed
                                                    // days. With 2 or more freezes, 2 freezes are spent
                                                    // and the streak goes up by 1. With fewer, the
                                                    // streak restarts at 1.
                                                    long missedDays = today - lastDay - 1L;
                                                    // today can be earlier than last_day. The negative
                                                    // gap is clamped to 0, and 0 fails the 1 <= check
                                                    // below, so the streak restarts at 1.
                                                    if (missedDays < 0L) {
                                                        missedDays = 0L;
                                                    }
                                                    // missed days covered by streak freezes keep the streak alive
                                                    if (1L <= missedDays && missedDays <= freezes) {
                                                        freezesUsed = (int) missedDays;
                                                        streak++;
                                                        freezes -= freezesUsed;
                                                    }
                                                    else {
                                                        streak = 1;
                                                        freezesUsed = 0;
                                                    }
                                                }
                                            }
                                            else {
                                                if (streak < 1) {
                                                    streak = 1;
                                                }
                                                freezesUsed = 0;
                                            }
                                            streakState.j(null, streak);
                                            freezesState.j(null, freezes);
                                            final SharedPreferences streakPrefs = PlayerProgress.a;
                                            if (streakPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            // last_day always becomes today, so a second lesson on
                                            // the same day takes the branch that leaves the streak
                                            // as it is.
                                            streakPrefs.edit().putInt("streak", streak).putLong("last_day", today).putInt("streak_freezes", freezes).apply();
                                            if (newDay) {
                                                final Analytics analytics = Analytics.INSTANCE;
                                                // streak_lost is logged only on the first lesson of
                                                // a day, and only when a streak of at least 2 fell
                                                // back to 1.
                                                if (previousStreak >= 2 && streak == 1) {
                                                    Analytics.c("streak_lost", Collections.singletonMap("lost", String.valueOf(previousStreak)));
                                                }
                                                final d14[] params = new d14[2];
                                                final int done = PlayerProgress.b();
                                                params[0] = new d14("streak", String.valueOf(streak));
                                                params[1] = new d14("done", String.valueOf(done));
                                                Analytics.c("streak_day", gc3.U(params));
                                            }
                                            int bonusXp = 0;
                                            int bonusCoins = 0;
                                            // The 30 xp and 15 coins are passed to
                                            // PlayerProgress.a here, and the same numbers are also
                                            // reported in the result.
                                            if (goalReached) {
                                                PlayerProgress.a(30, 15);
                                                bonusXp = 30;
                                                bonusCoins = 15;
                                            }
                                            // lessonResult stays null when the session has no
                                            // lesson info. The finished state then gets false and
                                            // 0 for those fields.
                                            lessonResult = new LessonResult(newDay, streak, goalReached, bonusXp, bonusCoins, freezesUsed);
                                        }
                                        final SharedPreferences achievementPrefs = AchievementStore.a;
                                        final SharedPreferences playerPrefs = PlayerProgress.a;
                                        // stats is built after the progress updates above, so
                                        // whatever of them it reads is already applied.
                                        final PlayerStats stats = PlayerProgress.f();
                                        final lc5 unlockedState = AchievementStore.c;
                                        final Set unlocked = (Set) unlockedState.getValue();
                                        final Iterable allAchievements = (Iterable) AchievementStore.b;
                                        final ArrayList<Achievement> newlyUnlocked = new ArrayList<>();
                                        for (final Object candidate : allAchievements) {
                                            final Achievement achievement = (Achievement) candidate;
                                            // An achievement is new only if its id is not yet in
                                            // the unlocked set and its predicate accepts the
                                            // current stats.
                                            if (!unlocked.contains(achievement.a) && (Boolean) achievement.e.invoke(stats)) {
                                                newlyUnlocked.add(achievement);
                                            }
                                        }
                                        if (!newlyUnlocked.isEmpty()) {
                                            final int capacity = lg0.j0(newlyUnlocked, 10);
                                            final ArrayList ids = new ArrayList<>(capacity);
                                            for (final Achievement achievement : newlyUnlocked) {
                                                ids.add(achievement.a);
                                            }
                                            // The unlocked set is stored as a whole under
                                            // "unlocked", including ids unlocked earlier.
                                            final LinkedHashSet union = CollectionUtils.A0(unlocked, ids);
                                            unlockedState.j(null, union);
                                            final SharedPreferences unlockedPrefs = AchievementStore.a;
                                            if (unlockedPrefs == null) {
                                                Checks.f0("prefs");
                                                throw null;
                                            }
                                            unlockedPrefs.edit().putStringSet("unlocked", (Set) union).apply();
                                            for (final Achievement achievement : newlyUnlocked) {
                                                final SharedPreferences storePrefs = AchievementStore.a;
                                                Log.i("GameServices", "achievement desbloqueada (local): ".concat(achievement.a));
                                                AchievementStore.e.d(achievement);
                                            }
                                        }
                                        final lc5 lessonState = session.e;
                                        final LessonInfo finishedLesson = session.g;
                                        String title;
                                        // Falls back to an empty title when there is no lesson or
                                        // it has no title.
                                        if (finishedLesson == null || (title = finishedLesson.b) == null) {
                                            title = "";
                                        }
                                        lessonState.getClass();
                                        final LessonState finished = new LessonState(title, summary, false, 0, (lessonResult != null) ? lessonResult.a : false, (lessonResult != null) ? lessonResult.b : 0, (lessonResult != null) ? lessonResult.c : false, (lessonResult != null) ? lessonResult.d : 0, (lessonResult != null) ? lessonResult.e : 0, (lessonResult != null) ? lessonResult.f : 0);
                                        lessonState.j(null, finished);
                                    }
                                }
                                else {
                                    // A note outside the current step's expected set counts as a
                                    // miss and resets the combo to 0. Notes already collected in j
                                    // are kept.
                                    ++session.m;
                                    session.k = 0;
                                    session.i();
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 9: {
                final dm3 serializer = (dm3) receiver;
                final xx5 field = serializer.a;
                final wn2 property = field.a.a;
                final Object value = property.get(p1);
                // A missing field value is an error. A set value must map into b after subtracting
                // the offset field.b.
                if (value == null) {
                    throw new IllegalStateException("Field " + property.getName() + " is not set");
                }
                else {
                    final int ordinal = ((Number) value).intValue();
                    // For example, value 5 with an offset of 3 reads index 2. When no name comes
                    // back for that index, the returned message names the value instead.
                    final String name = (String) kg0.G0(serializer.b, ordinal - field.b);
                    if (name == null) {
                        return SdkUtil.o(Checks2.n(ordinal, "The value ", " of "), field.d, " does not have a corresponding string representation");
                    }
                    else {
                        return name;
                    }
                }
            }
            case 10: {
                return ((Holder) receiver).a.get(p1);
            }
            case 11: {
                return ((p94) receiver).test(p1);
            }
            case 12: {
                ((Marker) receiver).getClass();
                // Returns TRUE for any argument.
                return Boolean.TRUE;
            }
            case 13: {
                final PadHit hit = (PadHit) p1;
                hit.getClass();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                final DrumEngine engine = kitViewModel.c;
                final int pad = hit.a;
                // This path has no scoring. A pad only sounds when d is set, e is non-null and the
                // pad index is non-negative.
                if (kitViewModel.d && kitViewModel.e != null && pad >= 0) {
                    engine.trigger(pad);
                    final ChokeMap chokes = kitViewModel.g;
                    if (chokes != null) {
                        final List list = (List) chokes.d.get(pad);
                        if (list != null) {
                            for (final Number other : (List<Number>) list) {
                                engine.stopPad(other.intValue());
                            }
                        }
                    }
                }
                return unit;
            }
            case 14: {
                final long position = ((Number) p1).longValue();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                if (kitViewModel.r != null) {
                    final long duration = ((Number) kitViewModel.v.getValue()).longValue();
                    // The upper bound passed is the duration, with a negative duration replaced by
                    // 0. The seek and the position state then receive the same value.
                    final long clamped = Dimens.t(position, 0L, (duration < 0L) ? 0L : duration);
                    kitViewModel.c.seekBackingMs(clamped);
                    final lc5 positionState = kitViewModel.t;
                    final Long boxed = clamped;
                    positionState.getClass();
                    positionState.j(null, boxed);
                }
                return unit;
            }
            case 15: {
                final long offset = ((au3) p1).a;
                final qj5 node = (qj5) receiver;
                node.getClass();
                final uj5 target = (uj5) r06.k(node, vj5.a);
                // Nothing is launched when no target is found.
                if (target != null) {
                    final pj5 callback = new pj5(node, offset);
                    CoroutineRunner.C(node.B0(), null, new u(node, offset, target, callback, null, 3), 3);
                }
                return unit;
            }
            case 16: {
                final Function1Like callback = (Function1Like) p1;
                ((jj5) receiver).b.a(callback);
                return unit;
            }
            default: {
                final KeyEvent keyEvent = ((wp2) p1).a;
                final rk5 state = (rk5) receiver;
                final km5 preferredColumn = state.f;
                final boolean editable = state.d;
                oh0 commit;
                // Action 0 is KeyEvent.ACTION_DOWN. Only key-down events that produce a
                // non-control character are treated as typed text.
                if (keyEvent.getAction() == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    final ly0 deadKeys = state.i;
                    deadKeys.getClass();
                    final int unicodeChar = keyEvent.getUnicodeChar();
                    Integer codePoint;
                    // a set high bit marks a dead key that combines with the next character
                    if ((0x80000000 & unicodeChar) != 0) {
                        deadKeys.a = unicodeChar & 0x7fffffff;
                        codePoint = null;
                    }
                    else {
                        final Integer pendingDeadChar = deadKeys.a;
                        if (pendingDeadChar != null) {
                            // A pending dead key applies to exactly one following character and is
                            // cleared here.
                            deadKeys.a = null;
                            final int deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                            Integer combined = deadChar;
                            // getDeadChar returns 0 when the accent cannot combine with the
                            // character. The plain character is then used and the accent is
                            // dropped.
                            if (deadChar == 0) {
                                combined = null;
                            }
                            codePoint = combined != null ? combined.intValue() : unicodeChar;
                        }
                        else {
                            codePoint = unicodeChar;
                        }
                    }
                    if (codePoint != null) {
                        final int intValue = codePoint;
                        commit = new oh0(new StringBuilder().appendCodePoint(intValue).toString(), 1);
                    }
                    else {
                        commit = null;
                    }
                }
                else {
                    commit = null;
                }
                boolean consumed;
                if (commit != null) {
                    // In a read-only state, typed text is not consumed and no command lookup is
                    // tried.
                    if (editable) {
                        state.a(m20.R(commit));
                        preferredColumn.a = null;
                        consumed = true;
                    }
                    else {
                        consumed = false;
                    }
                }
                else if (xp2.D(keyEvent) == 2) {
                    state.j.getClass();
                    sp2 command;
                    if (keyEvent.isShiftPressed() && keyEvent.isAltPressed()) {
                        final long key = ye6.a(keyEvent.getKeyCode());
                        if (rp2.a(key, rp2.f)) {
                            command = sp2.SELECT_LINE_LEFT;
                        }
                        else if (rp2.a(key, rp2.g)) {
                            command = sp2.SELECT_LINE_RIGHT;
                        }
                        else if (rp2.a(key, rp2.d)) {
                            command = sp2.SELECT_HOME;
                        }
                        else if (rp2.a(key, rp2.e)) {
                            command = sp2.SELECT_END;
                        }
                        else {
                            command = null;
                        }
                    }
                    else if (keyEvent.isAltPressed()) {
                        final long key = ye6.a(keyEvent.getKeyCode());
                        if (rp2.a(key, rp2.f)) {
                            command = sp2.LINE_LEFT;
                        }
                        else if (rp2.a(key, rp2.g)) {
                            command = sp2.LINE_RIGHT;
                        }
                        else if (rp2.a(key, rp2.d)) {
                            command = sp2.HOME;
                        }
                        else if (rp2.a(key, rp2.e)) {
                            command = sp2.END;
                        }
                        else {
                            command = null;
                        }
                    }
                    else {
                        command = null;
                    }
                    if (command == null) {
                        final ib3 mapping = eq2.a;
                        mapping.getClass();
                        final boolean shiftPressed = keyEvent.isShiftPressed();
                        final sp2 selectLineEnd = sp2.SELECT_LINE_END;
                        final sp2 selectLineStart = sp2.SELECT_LINE_START;
                        final sp2 deletePrevChar = sp2.DELETE_PREV_CHAR;
                        if (shiftPressed && keyEvent.isCtrlPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.f)) {
                                command = sp2.SELECT_LEFT_WORD;
                            }
                            else if (rp2.a(key, rp2.g)) {
                                command = sp2.SELECT_RIGHT_WORD;
                            }
                            else if (rp2.a(key, rp2.d)) {
                                command = sp2.SELECT_PREV_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.e)) {
                                command = sp2.SELECT_NEXT_PARAGRAPH;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isCtrlPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.f)) {
                                command = sp2.LEFT_WORD;
                            }
                            else if (rp2.a(key, rp2.g)) {
                                command = sp2.RIGHT_WORD;
                            }
                            else if (rp2.a(key, rp2.d)) {
                                command = sp2.PREV_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.e)) {
                                command = sp2.NEXT_PARAGRAPH;
                            }
                            else if (rp2.a(key, rp2.k)) {
                                command = deletePrevChar;
                            }
                            else if (rp2.a(key, rp2.t)) {
                                command = sp2.DELETE_NEXT_WORD;
                            }
                            else if (rp2.a(key, rp2.s)) {
                                command = sp2.DELETE_PREV_WORD;
                            }
                            else if (rp2.a(key, rp2.B)) {
                                command = sp2.DESELECT;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isShiftPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.v)) {
                                command = selectLineStart;
                            }
                            else if (rp2.a(key, rp2.w)) {
                                command = selectLineEnd;
                            }
                            else {
                                command = null;
                            }
                        }
                        else if (keyEvent.isAltPressed()) {
                            final long key = ye6.a(keyEvent.getKeyCode());
                            if (rp2.a(key, rp2.s)) {
                                command = sp2.DELETE_FROM_LINE_START;
                            }
                            else if (rp2.a(key, rp2.t)) {
                                command = sp2.DELETE_TO_LINE_END;
                            }
                            else {
                                command = null;
                            }
                        }
                        else {
                            command = null;
                        }
                        if (command == null) {
                            final Object fallbackMapping = mapping.b;
                            final int h = dq2.h;
                            final boolean ctrlPressed = keyEvent.isCtrlPressed();
                            final sp2 redo = sp2.REDO;
                            if (!ctrlPressed || !keyEvent.isShiftPressed()) {
                                final boolean ctrlOnly = keyEvent.isCtrlPressed();
                                // Starts as COPY. Branches below that match a copy key leave it
                                // unchanged rather than assigning it again.
                                command = sp2.COPY;
                                final sp2 cut = sp2.CUT;
                                final sp2 paste = sp2.PASTE;
                                if (ctrlOnly) {
                                    final long shortcut = xp2.C(keyEvent);
                                    // Both rp2.j and rp2.x keep COPY with Ctrl. rp2.l gives paste.
                                    if (!rp2.a(shortcut, rp2.j) && !rp2.a(shortcut, rp2.x)) {
                                        if (!rp2.a(shortcut, rp2.l)) {
                                            if (rp2.a(shortcut, rp2.m)) {
                                                command = cut;
                                            }
                                            else if (rp2.a(shortcut, rp2.i)) {
                                                command = sp2.SELECT_ALL;
                                            }
                                            else if (rp2.a(shortcut, rp2.n)) {
                                                command = redo;
                                            }
                                            else if (rp2.a(shortcut, rp2.o)) {
                                                command = sp2.UNDO;
                                            }
                                            else {
                                                command = null;
                                            }
                                        }
                                        else {
                                            command = paste;
                                        }
                                    }
                                }
                                else if (keyEvent.isCtrlPressed()) {
                                    command = null;
                                }
                                else if (keyEvent.isShiftPressed()) {
                                    final long key = ye6.a(keyEvent.getKeyCode());
                                    if (rp2.a(key, rp2.f)) {
                                        command = sp2.SELECT_LEFT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.g)) {
                                        command = sp2.SELECT_RIGHT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.d)) {
                                        command = sp2.SELECT_UP;
                                    }
                                    else if (rp2.a(key, rp2.e)) {
                                        command = sp2.SELECT_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.C)) {
                                        command = sp2.SELECT_PAGE_UP;
                                    }
                                    else if (rp2.a(key, rp2.D)) {
                                        command = sp2.SELECT_PAGE_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.v)) {
                                        command = selectLineStart;
                                    }
                                    else if (rp2.a(key, rp2.w)) {
                                        command = selectLineEnd;
                                    }
                                    else if (!rp2.a(key, rp2.x)) {
                                        command = null;
                                    }
                                    else {
                                        command = paste;
                                    }
                                }
                                else {
                                    final long key = ye6.a(keyEvent.getKeyCode());
                                    if (rp2.a(key, rp2.f)) {
                                        command = sp2.LEFT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.g)) {
                                        command = sp2.RIGHT_CHAR;
                                    }
                                    else if (rp2.a(key, rp2.d)) {
                                        command = sp2.UP;
                                    }
                                    else if (rp2.a(key, rp2.e)) {
                                        command = sp2.DOWN;
                                    }
                                    else if (rp2.a(key, rp2.h)) {
                                        command = sp2.CENTER;
                                    }
                                    else if (rp2.a(key, rp2.C)) {
                                        command = sp2.PAGE_UP;
                                    }
                                    else if (rp2.a(key, rp2.D)) {
                                        command = sp2.PAGE_DOWN;
                                    }
                                    else if (rp2.a(key, rp2.v)) {
                                        command = sp2.LINE_START;
                                    }
                                    else if (rp2.a(key, rp2.w)) {
                                        command = sp2.LINE_END;
                                    }
                                    else if (rp2.a(key, rp2.r) || rp2.a(key, rp2.E)) {
                                        command = sp2.NEW_LINE;
                                    }
                                    else if (rp2.a(key, rp2.s)) {
                                        command = deletePrevChar;
                                    }
                                    else if (rp2.a(key, rp2.t)) {
                                        command = sp2.DELETE_NEXT_CHAR;
                                    }
                                    else if (!rp2.a(key, rp2.A)) {
                                        // rp2.A gives paste, rp2.y gives cut, and rp2.z falls
                                        // through with COPY still set.
                                        if (rp2.a(key, rp2.y)) {
                                            command = cut;
                                        }
                                        else if (!rp2.a(key, rp2.z)) {
                                            if (rp2.a(key, rp2.p)) {
                                                command = sp2.TAB;
                                            }
                                            else {
                                                command = null;
                                            }
                                        }
                                    }
                                    else {
                                        command = paste;
                                    }
                                }
                            }
                            else if (!rp2.a(ye6.a(keyEvent.getKeyCode()), rp2.o)) {
                                command = null;
                            }
                            else {
                                command = redo;
                            }
                        }
                    }
                    // Commands whose a flag is set run only when editable. Otherwise the key is
                    // not consumed.
                    if (command != null && (!command.a || editable)) {
                        final uk4 handled = new uk4(0);
                        handled.a = true;
                        final sj action = new sj(command, state, handled, 19);
                        final ql5 value = state.c;
                        final ju3 offsetMapping = state.g;
                        final fm5 layout = state.a.d();
                        final uk5 selection = new uk5(value, offsetMapping, layout, preferredColumn);
                        action.invoke(selection);
                        // state.k is invoked only when the action changed the selection range or
                        // the text.
                        final boolean sameRange = lm5.b(selection.f, value.b);
                        final ol text = selection.g;
                        if (!sameRange || !Checks.m(text, value.a)) {
                            state.k.invoke(ql5.a(value, text, selection.f, 4));
                        }
                        final dw5 tracker = state.h;
                        if (tracker != null) {
                            tracker.e = true;
                        }
                        // The action receives handled and may reset it, so the result is read
                        // after the action runs.
                        consumed = handled.a;
                    }
                    else {
                        consumed = false;
                    }
                }
                else {
                    consumed = false;
                }
                return consumed;
            }
        }
    }
}
