/*
 * Routes one-argument callbacks to view-model actions, picking the action by the selector fixed at
 * construction and casting the bound receiver to the view model that action needs. Selector 13
 * plays a pad on the kit view model and 14 seeks its backing track. Selector 8 drives a lesson: it
 * sounds pads, scores hits against the current step and, after the last step, writes stars, xp,
 * coins, daily goal, streak and achievements into the shared PlayerProgress and AchievementStore
 * state. Selectors 3 to 7 select or edit a pad in the kit editor, and every handled call returns
 * Unit.
 */
package unnamed;

import com.belnonia.megadrum.core.audio.DrumEngine;
import com.belnonia.megadrum.features.create.UserKit;
import com.belnonia.megadrum.features.play.PadAnimation;

import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

/**
 * Routes a single-argument call to one of several behaviors chosen by selector.
 */
public final class CaseDispatcher extends FunctionReferenceImpl implements Function1
{
    /**
     * Chooses the branch in invoke and never changes after construction. Each branch casts the
     * receiver to its own view model type, so a selector paired with the wrong receiver type fails
     * with a ClassCastException on the first call.
     */
    public final int selector;

    /**
     * The first six arguments go unchanged to FunctionReferenceImpl, which keeps the bound
     * receiver that invoke reads later. Only the selector is stored here.
     */
    public CaseDispatcher(int arity, Object receiver, Class owner, String name, String sig, int flags, int selector) {
        super(arity, receiver, owner, name, sig, flags);
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object p1) {
        // Reads the selector and the receiver once into locals. Every branch that returns gives
        // back the same Unit instance.
        int selector = this.selector;
        Unit unit = Unit.INSTANCE;
        final Object receiver = this.receiver;
        switch (selector) {
            case 13: {
                final PadHit hit = (PadHit) p1;
                // Dereferences the hit so that a null argument throws a NullPointerException
                // before anything plays.
                hit.getClass();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                final DrumEngine engine = kitViewModel.drumEngine;
                final int pad = hit.index;
                // This path has no scoring. A pad only sounds when audio has started, samples are
                // loaded and the pad index is non-negative.
                if (kitViewModel.audioStarted && kitViewModel.loadedSamples != null && pad >= 0) {
                    // The pad is triggered first, and then every pad listed for it in the choke
                    // map is stopped. A pad with no entry in byPad, or a kit without a choke map,
                    // just plays.
                    engine.trigger(pad);
                    final ChokeMap chokes = kitViewModel.chokes;
                    if (chokes != null) {
                        final List list = (List) chokes.byPad.get(pad);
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
                // The argument is read as a millisecond position and can be any Number.
                final long position = ((Number) p1).longValue();
                final KitViewModel kitViewModel = (KitViewModel) receiver;
                // Seeking happens only while a backing job exists; otherwise the call does
                // nothing.
                if (kitViewModel.backingJob != null) {
                    final long duration = ((Number) kitViewModel.backingDuration.getValue()).longValue();
                    // A negative duration makes the upper bound 0, so every position clamps to 0.
                    // With a duration of 180000, a request for 200000 becomes 180000 and a request
                    // for -500 becomes 0.
                    final long clamped = RangesKt.coerceIn(position, 0L, (duration < 0L) ? 0L : duration);
                    // The engine seeks first, and then the clamped value, not the requested one,
                    // is published to backingTimeFlow so the shown position matches the audio.
                    kitViewModel.drumEngine.seekBackingMs(clamped);
                    final MutableStateFlow positionState = kitViewModel.backingTimeFlow;
                    final Long boxed = clamped;
                    positionState.getClass();
                    positionState.setValue(boxed);
                }
                return unit;
            }
            case 8: {
                final PadHit hit = (PadHit) p1;
                hit.getClass();
                final LessonViewModel session = (LessonViewModel) receiver;
                final DrumEngine engine = session.engine;
                final int pad = hit.index;
                // Sound depends only on ready. A paused lesson still plays pads and applies chokes
                // but skips all scoring below.
                if (session.ready) {
                    engine.trigger(pad);
                    final ChokeMap chokes = session.chokes;
                    if (chokes != null) {
                        final List<Number> choked = (List) chokes.byPad.get(pad);
                        if (choked != null) {
                            for (final Number other : choked) {
                                engine.stopPad(other.intValue());
                            }
                        }
                    }
                    if (!session.paused) {
                        // A hit without a name produces sound but no score and no miss.
                        final String note = hit.name;
                        if (note != null) {
                            // getOrNull returns null once stepIndex has passed the last section,
                            // so hits after the lesson ends only make sound.
                            final LessonStep step = (LessonStep) CollectionsKt.getOrNull(session.sections, session.stepIndex);
                            if (step != null) {
                                final Set expected = step.pads;
                                // A note outside the step's pad set counts as a miss in the else
                                // branch below. A note inside the set is recorded once in
                                // hitNotes, because it is a set, however often it is struck.
                                if (expected.contains(note)) {
                                    if (!session.hitNotes.contains(note)) {
                                        session.hitNotes.add(note);
                                    }
                                    // The step completes only when every expected pad has been
                                    // hit, in any order. Until then the call returns with no score
                                    // change.
                                    if (!session.hitNotes.containsAll((Collection) expected)) {
                                        return unit;
                                    }
                                    final long currentTimeMillis = System.currentTimeMillis();
                                    // Elapsed time is measured from the moment the previous step
                                    // completed, and lastStepAt is moved forward now so the next
                                    // step measures from here.
                                    final long elapsed = currentTimeMillis - session.lastStepAt;
                                    session.lastStepAt = currentTimeMillis;
                                    final int combo = session.combo;
                                    final int bestCombo = session.bestCombo;
                                    final int stepIndex = session.stepIndex;
                                    final int newCombo = combo + 1;
                                    final int max = Math.max(bestCombo, newCombo);
                                    // Each combo step adds 10 percent to a base of 100. A first
                                    // hit (newCombo 1) gives 110 points and a tenth consecutive
                                    // step gives 200.
                                    int points = (int) ((newCombo / 10.0f + 1.0f) * 100.0f);
                                    // bonus for hitting close to the step's expected interval
                                    if (stepIndex > 0) {
                                        final int interval = step.intervalMs;
                                        if (interval > 0) {
                                            // With an interval of 500 ms and 450 ms elapsed, the
                                            // ratio is 0.9 and earns 50 extra points. 250 ms gives
                                            // 0.5 and earns none.
                                            final float ratio = (float) elapsed / interval;
                                            if (0.6f <= ratio && ratio <= 1.4f) {
                                                points += 50;
                                            }
                                        }
                                    }
                                    session.combo = newCombo;
                                    session.bestCombo = max;
                                    session.score += points;
                                    ++session.stepIndex;
                                    // A fresh set is used for the next step, so notes from the
                                    // completed step do not count toward it.
                                    session.hitNotes = new LinkedHashSet<>();
                                    // While steps remain, only the view state is republished.
                                    // Reaching the end runs the summary and all the progress
                                    // writes below.
                                    if (session.stepIndex < session.sections.size()) {
                                        session.publishState();
                                    }
                                    else {
                                        final int misses = session.misses;
                                        final int size = session.sections.size();
                                        final int maxCombo = session.bestCombo;
                                        // Clamped to at least 1 so the miss allowance below is
                                        // never based on an empty lesson.
                                        final int stepCount = (size < 1) ? 1 : size;
                                        int stars;
                                        if (misses == 0) {
                                            stars = 3;
                                        }
                                        else if (misses <= ((stepCount / 8 < 1) ? 1 : (stepCount / 8))) {
                                            stars = 2;
                                        }
                                        else {
                                            stars = 1;
                                        }
                                        // Three stars with a best combo of 12 give 3*20 + 20 + 12
                                        // = 92 xp and 15 coins.
                                        final int xp = stars * 20 + 20 + maxCombo;
                                        final int coins = stars * 5;
                                        final int score = session.score;
                                        final int missCount = session.misses;
                                        final SessionTracker summary = new SessionTracker(stars, score, maxCombo, missCount, xp, coins);
                                        // The summary is stored on the session before any progress
                                        // is written, and the final UI state below reuses it.
                                        session.summary = summary;
                                        final LessonInfo lesson = session.lesson;
                                        LessonResult lessonResult = null;
                                        // Without lesson info, nothing is written to
                                        // PlayerProgress and lessonResult stays null. The
                                        // achievement check and the final state still run.
                                        if (lesson != null) {
                                            final SharedPreferences progressPrefs = PlayerProgress.prefs;
                                            final String lessonId = lesson.id;
                                            lessonId.getClass();
                                            final MutableStateFlow starsState = PlayerProgress.stars;
                                            final Integer previousStars = (Integer) ((Map) starsState.getValue()).get(lessonId);
                                            // A lesson counts as first completed when it has no
                                            // stored stars or a stored value of 0.
                                            final boolean firstCompletion = (previousStars != null ? previousStars : 0) == 0;
                                            final Integer storedStars = (Integer) ((Map) starsState.getValue()).get(lessonId);
                                            // Stored stars only go up. Replaying a three-star
                                            // lesson with one star keeps 3 in the map.
                                            final int bestStars = Math.max(storedStars != null ? storedStars : 0, stars);
                                            // A mutable copy is built and then set as a new value,
                                            // so the flow sees a changed map rather than an
                                            // in-place edit.
                                            final Map updatedStars = MapsKt.toMutableMap((Map) starsState.getValue());
                                            updatedStars.put(lessonId, bestStars);
                                            starsState.setValue(updatedStars);
                                            final SharedPreferences starsPrefs = PlayerProgress.prefs;
                                            // Each write requires PlayerProgress.prefs to be non-null.
                                            // Otherwise this path ends in an exception and the
                                            // writes after it are skipped.
                                            if (starsPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            final SharedPreferences.Editor edit = starsPrefs.edit();
                                            final Json json = Json.Default;
                                            final Object value = starsState.getValue();
                                            json.getClass();
                                            // The whole stars map is saved as one JSON string
                                            // under "stars", using a String to Int map serializer.
                                            edit.putString("stars", json.encodeToString((KSerializer) BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE), value)).apply();
                                            if (xp > 0) {
                                                final MutableStateFlow xpState = PlayerProgress.xp;
                                                // The xp is captured before the update, so
                                                // PlayerProgress.xp receives both the old and the new
                                                // total.
                                                final int oldXp = ((Number) xpState.getValue()).intValue();
                                                xpState.setValue(((Number) xpState.getValue()).intValue() + xp);
                                                final SharedPreferences xpPrefs = PlayerProgress.prefs;
                                                if (xpPrefs == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                    throw null;
                                                }
                                                // The saved value is read back from the flow after
                                                // the update, so the preference matches the
                                                // published total.
                                                xpPrefs.edit().putInt("xp", ((Number) xpState.getValue()).intValue()).apply();
                                                PlayerProgress.onXpChanged(oldXp, ((Number) xpState.getValue()).intValue());
                                            }
                                            if (coins > 0) {
                                                final MutableStateFlow coinsState = PlayerProgress.coins;
                                                coinsState.setValue(((Number) coinsState.getValue()).intValue() + coins);
                                                final SharedPreferences coinsPrefs = PlayerProgress.prefs;
                                                if (coinsPrefs == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                    throw null;
                                                }
                                                coinsPrefs.edit().putInt("coins", ((Number) coinsState.getValue()).intValue()).apply();
                                            }
                                            // The analytics event is logged only on the first
                                            // completion. Level and lessons done are read after
                                            // the xp and coins above have been added.
                                            if (firstCompletion) {
                                                final Analytics analytics = Analytics.INSTANCE;
                                                final Pair[] params = new Pair[4];
                                                final int level = PlayerProgress.level();
                                                final int done = PlayerProgress.lessonsDone();
                                                params[0] = new Pair("lesson_id", lessonId);
                                                params[1] = new Pair("stars", String.valueOf(stars));
                                                params[2] = new Pair("level", String.valueOf(level));
                                                params[3] = new Pair("done", String.valueOf(done));
                                                Analytics.logEvent("lesson_first_completed", MapsKt.mapOf(params));
                                            }
                                            final MutableStateFlow maxComboState = PlayerProgress.maxCombo;
                                            // The all-time best combo is written only when this
                                            // lesson beat it.
                                            if (maxCombo > ((Number) maxComboState.getValue()).intValue()) {
                                                maxComboState.setValue(maxCombo);
                                                final SharedPreferences comboPrefs = PlayerProgress.prefs;
                                                if (comboPrefs == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                    throw null;
                                                }
                                                comboPrefs.edit().putInt("max_combo", maxCombo).apply();
                                            }
                                            final long goalToday = PlayerProgress.currentDay();
                                            final SharedPreferences goalPrefs = PlayerProgress.prefs;
                                            if (goalPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            // A missing goal_day reads as -1, which never equals
                                            // currentDay, so the first lesson of a new day
                                            // restarts the count at 1.
                                            final long goalDay = goalPrefs.getLong("goal_day", -1L);
                                            final MutableStateFlow lessonsTodayState = PlayerProgress.lessonsToday;
                                            final int lessonsToday = ((Number) lessonsTodayState.getValue()).intValue();
                                            int newLessonsToday;
                                            if (goalDay == goalToday) {
                                                newLessonsToday = lessonsToday + 1;
                                            }
                                            else {
                                                newLessonsToday = 1;
                                            }
                                            // The goal is reached only on exactly the third lesson
                                            // of a day. With two lessons done earlier today, this
                                            // one makes 3 and the goal is met, while the fourth
                                            // does not trigger it again.
                                            final boolean goalReached = newLessonsToday == 3;
                                            lessonsTodayState.setValue(newLessonsToday);
                                            final SharedPreferences lessonsPrefs = PlayerProgress.prefs;
                                            if (lessonsPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            // The count and the day it belongs to are saved
                                            // together, so the next lesson can tell whether to
                                            // continue the count or restart it.
                                            lessonsPrefs.edit().putInt("lessons_today", newLessonsToday).putLong("goal_day", goalToday).apply();
                                            final MutableStateFlow streakState = PlayerProgress.streak;
                                            // The streak before this lesson is kept so the
                                            // streak_lost event below can report what was lost.
                                            final int previousStreak = ((Number) streakState.getValue()).intValue();
                                            final long today = PlayerProgress.currentDay();
                                            final SharedPreferences dayPrefs = PlayerProgress.prefs;
                                            if (dayPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            final long lastDay = dayPrefs.getLong("last_day", -1L);
                                            int streak = ((Number) streakState.getValue()).intValue();
                                            final MutableStateFlow freezesState = PlayerProgress.streakFreezes;
                                            int freezes = ((Number) freezesState.getValue()).intValue();
                                            final boolean newDay = lastDay != today;
                                            int freezesUsed;
                                            if (lastDay != today) {
                                                // A last_day of -1 means no lesson has been recorded
                                                // yet, so the streak starts at 1.
                                                if (lastDay < 0L) {
                                                    streak = 1;
                                                    freezesUsed = 0;
                                                }
                                                else if (lastDay == today - 1L) {
                                                    streak++;
                                                    freezesUsed = 0;
                                                }
                                                else {
                                                    // Completing a lesson three days after the last one
                                                    // gives 2 missed days. With 2 freezes the streak
                                                    // grows by one and both freezes are spent. With only
                                                    // 1 freeze the streak resets to 1 and no freeze is
                                                    // used.
                                                    long missedDays = today - lastDay - 1L;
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
                                                // A second lesson on the same day leaves the streak
                                                // as it is, only lifting it to 1 if it was below.
                                                if (streak < 1) {
                                                    streak = 1;
                                                }
                                                freezesUsed = 0;
                                            }
                                            streakState.setValue(streak);
                                            freezesState.setValue(freezes);
                                            final SharedPreferences streakPrefs = PlayerProgress.prefs;
                                            if (streakPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            // last_day is always set to today, so a later lesson
                                            // on the same day takes the same-day branch.
                                            streakPrefs.edit().putInt("streak", streak).putLong("last_day", today).putInt("streak_freezes", freezes).apply();
                                            // Streak events are logged at most once per day, on
                                            // the first completed lesson of that day.
                                            if (newDay) {
                                                final Analytics analytics = Analytics.INSTANCE;
                                                if (previousStreak >= 2 && streak == 1) {
                                                    Analytics.logEvent("streak_lost", Collections.singletonMap("lost", String.valueOf(previousStreak)));
                                                }
                                                final Pair[] params = new Pair[2];
                                                final int done = PlayerProgress.lessonsDone();
                                                params[0] = new Pair("streak", String.valueOf(streak));
                                                params[1] = new Pair("done", String.valueOf(done));
                                                Analytics.logEvent("streak_day", MapsKt.mapOf(params));
                                            }
                                            int bonusXp = 0;
                                            int bonusCoins = 0;
                                            // The 30 xp and 15 coins are passed to
                                            // PlayerProgress.prefs here, and the same numbers are also
                                            // reported in the result.
                                            if (goalReached) {
                                                PlayerProgress.addXpAndCoins(30, 15);
                                                bonusXp = 30;
                                                bonusCoins = 15;
                                            }
                                            // The result carries the values the finished screen
                                            // shows: whether this was a new day, the streak, the
                                            // goal state, any goal bonus and the freezes spent.
                                            lessonResult = new LessonResult(newDay, streak, goalReached, bonusXp, bonusCoins, freezesUsed);
                                        }
                                        final SharedPreferences achievementPrefs = AchievementStore.prefs;
                                        final SharedPreferences playerPrefs = PlayerProgress.prefs;
                                        // Stats are read after all the progress writes above, so
                                        // achievements see this lesson's totals.
                                        final ProgressStats stats = PlayerProgress.getStats();
                                        final MutableStateFlow unlockedState = AchievementStore.unlocked;
                                        final Set unlocked = (Set) unlockedState.getValue();
                                        final Iterable allAchievements = (Iterable) AchievementStore.all;
                                        final ArrayList<Achievement> newlyUnlocked = new ArrayList<>();
                                        for (final Object candidate : allAchievements) {
                                            final Achievement achievement = (Achievement) candidate;
                                            // An achievement qualifies when it is not yet unlocked
                                            // and its earned function returns true for the current
                                            // stats. Each one is unlocked at most once.
                                            if (!unlocked.contains(achievement.id) && (Boolean) achievement.earned.invoke(stats)) {
                                                newlyUnlocked.add(achievement);
                                            }
                                        }
                                        if (!newlyUnlocked.isEmpty()) {
                                            final int capacity = CollectionsKt.collectionSizeOrDefault(newlyUnlocked, 10);
                                            final ArrayList ids = new ArrayList<>(capacity);
                                            for (final Achievement achievement : newlyUnlocked) {
                                                ids.add(achievement.id);
                                            }
                                            // The new ids are added to the existing set, and the
                                            // result is both published and saved under "unlocked".
                                            final Set union = SetsKt.plus(unlocked, (Iterable) ids);
                                            unlockedState.setValue(union);
                                            final SharedPreferences unlockedPrefs = AchievementStore.prefs;
                                            if (unlockedPrefs == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                                throw null;
                                            }
                                            unlockedPrefs.edit().putStringSet("unlocked", (Set) union).apply();
                                            for (final Achievement achievement : newlyUnlocked) {
                                                final SharedPreferences storePrefs = AchievementStore.prefs;
                                                Log.i("GameServices", "achievement desbloqueada (local): ".concat(achievement.id));
                                                // Each new achievement is logged and offered to the
                                                // popups flow. tryEmit does not suspend, so whether
                                                // the popup is delivered depends on that flow's
                                                // buffer.
                                                AchievementStore.popups.tryEmit(achievement);
                                            }
                                        }
                                        final MutableStateFlow lessonState = session.stateFlow;
                                        final LessonInfo finishedLesson = session.lesson;
                                        String title;
                                        // Falls back to an empty title when there is no lesson or
                                        // it has no name.
                                        if (finishedLesson == null || (title = finishedLesson.name) == null) {
                                            title = "";
                                        }
                                        lessonState.getClass();
                                        // When there is no lessonResult, the day, streak, goal and
                                        // bonus fields default to false and 0.
                                        final LessonUiState finished = new LessonUiState(title, summary, false, 0, (lessonResult != null) ? lessonResult.newDay : false, (lessonResult != null) ? lessonResult.streak : 0, (lessonResult != null) ? lessonResult.goalReached : false, (lessonResult != null) ? lessonResult.bonusXp : 0, (lessonResult != null) ? lessonResult.bonusCoins : 0, (lessonResult != null) ? lessonResult.freezesUsed : 0);
                                        lessonState.setValue(finished);
                                    }
                                }
                                else {
                                    // A wrong pad adds a miss and breaks the combo, but the pads
                                    // already hit in this step stay recorded.
                                    ++session.misses;
                                    session.combo = 0;
                                    session.publishState();
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 3: {
                // There is no null check here, so a null argument is stored and clears the
                // selection.
                final String padId = (String) p1;
                ((KitEditorViewModel) receiver).selectedPadId.setValue(padId);
                return unit;
            }
            case 4: {
                final String newPadId = (String) p1;
                // Null checks on the argument and receiver fail fast before the kit is read.
                newPadId.getClass();
                final KitEditorViewModel kitEditor = (KitEditorViewModel) receiver;
                kitEditor.getClass();
                final MutableStateFlow kitState = kitEditor.kit;
                final UserKit userKit = (UserKit) kitState.getValue();
                if (userKit != null) {
                    final String selectedPadId = (String) kitEditor.selectedPadId.getValue();
                    if (selectedPadId != null) {
                        // Links or unlinks the given pad in the selected pad's chokes; a pad does
                        // not choke itself, so its own id sets the kit back unchanged. Nothing
                        // happens without a kit or a selection.
                        kitState.setValue(!selectedPadId.equals(newPadId) ? KitUpdates.updatePad(userKit, selectedPadId, new PadEdit(4, newPadId)) : userKit);
                    }
                }
                return unit;
            }
            case 5: {
                final PadAnimation option = (PadAnimation) p1;
                // A null animation throws before the selection is read.
                option.getClass();
                final KitEditorViewModel kitEditor = (KitEditorViewModel) receiver;
                final String selectedPadId = (String) kitEditor.selectedPadId.getValue();
                if (selectedPadId != null) {
                    // The edit applies only to the currently selected pad. Without a selection the
                    // value is dropped.
                    kitEditor.updatePad(selectedPadId, new PadEdit(13, option));
                }
                return unit;
            }
            case 6: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditorViewModel kitEditor = (KitEditorViewModel) receiver;
                final String selectedPadId = (String) kitEditor.selectedPadId.getValue();
                if (selectedPadId != null) {
                    // The numeric argument is converted to float and applied to the selected pad.
                    // Without a selection nothing happens.
                    kitEditor.updatePad(selectedPadId, new PadEdit(0, floatValue));
                }
                return unit;
            }
            case 7: {
                final float floatValue = ((Number) p1).floatValue();
                final KitEditorViewModel kitEditor = (KitEditorViewModel) receiver;
                final String selectedPadId = (String) kitEditor.selectedPadId.getValue();
                if (selectedPadId != null) {
                    // Same pattern as selector 6, but with a different edit code on the PadEdit.
                    // Without a selection the value is dropped.
                    kitEditor.updatePad(selectedPadId, new PadEdit(1, floatValue));
                }
                return unit;
            }
            // Any selector other than 3 to 8, 13 or 14 fails at each invoke, not at construction,
            // and the message includes the selector number.
            default:
                // The other selectors are library code, in CaseDispatcherLibrary.java.
                throw new UnsupportedOperationException("CaseDispatcher selector " + selector + " is not in the build");
        }
    }
}
