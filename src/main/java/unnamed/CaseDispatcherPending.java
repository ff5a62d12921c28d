package unnamed;

/**
 * Switch cases of CaseDispatcher.invoke that are app code of screens and features not in the
 * build yet (kits, music, lessons, kit editor, recording, accompaniment, ads). Moved here out of
 * the build until their issue brings each case back into CaseDispatcher.java.
 */
final class CaseDispatcherPending {
    Object invoke() {
        switch (selector) {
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
        }
    }
}
