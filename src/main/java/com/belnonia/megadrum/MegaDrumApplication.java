/*
 * Fills the app's shared state holders at process start: each holder gets its own
 * SharedPreferences file, then its MutableStateFlows are set from stored keys. Missing keys take
 * defaults, numeric values are clamped, and any JSON that fails to decode is replaced by an empty
 * value. After the local state, it configures Firebase Remote Config and restores the event log
 * state under a lock. It then logs a once-per-day open event built from the progress just loaded,
 * enables crash collection, subscribes to push messages and registers a process lifecycle
 * observer. Order matters in two places: each holder's prefs field is set before the reads that go
 * through it and throw when it is unset, and PlayerProgress is loaded before the daily event
 * parameters are computed.
 */
package com.belnonia.megadrum;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.belnonia.megadrum.core.eventlog.EventLogConfig;
import com.belnonia.megadrum.core.eventlog.EventLogEntry;
import com.belnonia.megadrum.core.eventlog.EventLogSampler;
import com.belnonia.megadrum.core.state.KitMixPreference;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Result.Failure;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.Json;

import unnamed.AchievementStore;
import unnamed.Analytics;
import unnamed.AnalyticsHolder;
import unnamed.AudioFocusHelper;
import unnamed.AudioPrefs;
import unnamed.BundledKits;
import unnamed.CatalogStore;
import unnamed.ColorTheme;
import unnamed.ConfigActivator;
import unnamed.KitMixStore;
import unnamed.KitUnlockStore;
import unnamed.LoopPrefs;
import unnamed.PlaySettings;
import unnamed.PlayerProgress;
import unnamed.PremiumState;
import unnamed.ProFlags;
import unnamed.PushNotifications;
import unnamed.RemoteConfigState;
import unnamed.SettingsHolder;
import unnamed.StartupCallback;
import unnamed.StartupTask;
import unnamed.StoreState;
import unnamed.TaskPrefs;
import unnamed.ThemeMode;
import unnamed.ThemeStore;

/**
 * Application subclass whose onCreate runs once per process before any activity or service starts,
 * so the flows it fills hold stored values by the time the first screen reads them.
 */
public class MegaDrumApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        SharedPreferences themePrefsBefore = ThemeStore.prefs;
        Context applicationContext = getApplicationContext();
        // Stays 0 unless the streak check near the end finds the last active day still covered by
        // saved freezes; it becomes the streak parameter of the daily open event.
        int currentStreak = 0;
        // Mode 0 is Context.MODE_PRIVATE. Calling getClass on the result throws at once if the
        // lookup returned null, before the value reaches the shared holder.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("megadrum_theme", 0);
        sharedPreferences.getClass();
        // The holder's prefs must be set before the reads below, which go through ThemeStore.prefs
        // and raise an uninitialized-property error when it is null.
        ThemeStore.prefs = sharedPreferences;
        MutableStateFlow modeState = ThemeStore.modeState;
        Object modeResult;
        // Any failure here is captured as a Failure instead of escaping onCreate, including a
        // stored name that matches no ThemeMode constant (valueOf throws
        // IllegalArgumentException).
        try {
            String darkMode = sharedPreferences.getString("dark_mode", "SYSTEM");
            darkMode.getClass();
            modeResult = ThemeMode.valueOf(darkMode);
        } catch (Throwable th) {
            modeResult = new Failure(th);
        }
        ThemeMode systemMode = ThemeMode.SYSTEM;
        // A failed lookup falls back to SYSTEM. For example, the stored text "dark" in lower case
        // fails the case-sensitive valueOf, and the mode becomes SYSTEM.
        modeState.setValue(modeResult instanceof Failure ? systemMode : modeResult);
        MutableStateFlow colorState = ThemeStore.colorState;
        ColorTheme.Companion colorCompanion = ColorTheme.Companion;
        SharedPreferences themePrefs = ThemeStore.prefs;
        if (themePrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        String colorName = themePrefs.getString("color_theme", null);
        colorCompanion.getClass();
        // Linear search over the ColorTheme entries for the one whose name equals the stored
        // string. With no stored key, colorName is null and no name equals it, so the search
        // reaches the end and match is null.
        Iterator iterator = ColorTheme.getEntries().iterator();
        Object match;
        do {
            if (!iterator.hasNext()) {
                match = null;
                break;
            }
            match = iterator.next();
        } while (!Intrinsics.areEqual(((ColorTheme) match).name(), colorName));
        ColorTheme colorTheme = (ColorTheme) match;
        // No match, whether from a missing key or an unknown name, selects STAGE.
        colorState.setValue(colorTheme == null ? ColorTheme.STAGE : colorTheme);
        SharedPreferences selectionPrefsBefore = SettingsHolder.prefs;
        SharedPreferences sharedPreferences2 = getApplicationContext().getSharedPreferences("megadrum_selection", 0);
        sharedPreferences2.getClass();
        SettingsHolder.prefs = sharedPreferences2;
        // A missing key puts null in the flow; no default kit is chosen here.
        SettingsHolder.selectedKitId.setValue(sharedPreferences2.getString("selected_kit_id", null));
        SharedPreferences playPrefsBefore = PlaySettings.prefs;
        SharedPreferences sharedPreferences4 = getApplicationContext().getSharedPreferences("megadrum_play", 0);
        sharedPreferences4.getClass();
        PlaySettings.prefs = sharedPreferences4;
        MutableStateFlow leftHanded = PlaySettings.leftHanded;
        // A missing key reads as false.
        Boolean leftHandedValue = sharedPreferences4.getBoolean("left_handed", false);
        leftHanded.getClass();
        leftHanded.setValue(leftHandedValue);
        SharedPreferences kitMixPrefsBefore = KitMixStore.prefs;
        SharedPreferences sharedPreferences6 = getSharedPreferences("kit_mix_prefs", 0);
        sharedPreferences6.getClass();
        KitMixStore.prefs = sharedPreferences6;
        Object mixesResult;
        try {
            // The stored JSON maps a string key to an inner map of string key to PieceMix. When no
            // JSON is stored, the result is null and becomes an empty map below.
            String string = sharedPreferences6.getString("mixes", null);
            if (string != null) {
                Json kitMixJson = KitMixStore.json;
                kitMixJson.getClass();
                KSerializer keySerializer = StringSerializer.INSTANCE;
                KSerializer pieceMixSerializer = KitMixPreference.PieceMix.Companion.serializer();
                KSerializer pieceMapSerializer = BuiltinSerializersKt.MapSerializer(keySerializer, pieceMixSerializer);
                Map decoded = (Map) kitMixJson.decodeFromString(BuiltinSerializersKt.MapSerializer(keySerializer, pieceMapSerializer), string);
                // Sizes the copy for the decoded entry count so that filling it does not force a
                // resize.
                int capacity = MapsKt.mapCapacity(decoded.size());
                Map copied = new LinkedHashMap<>(capacity);
                // Each inner map is copied into a mutable map and the outer map into a
                // LinkedHashMap, so KitMixStore can change entries in place; the decoded iteration
                // order is kept.
                for (Object item : decoded.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    copied.put(entry.getKey(), MapsKt.toMutableMap((Map) entry.getValue()));
                }
                mixesResult = new LinkedHashMap<>(copied);
            } else {
                mixesResult = null;
            }
        } catch (Throwable th2) {
            mixesResult = new Failure(th2);
        }
        Map map = (Map) (mixesResult instanceof Failure ? null : mixesResult);
        // A missing key and a decode failure both leave an empty mutable map, so KitMixStore.mixes
        // is non-null after startup.
        KitMixStore.mixes = map == null ? new LinkedHashMap<>() : map;
        CatalogStore catalogStore = CatalogStore.INSTANCE;
        // CatalogStore gets the application context before getJson is called, and BundledKits gets
        // it too. The application context lives as long as the process, so holding it statically
        // does not keep any activity alive.
        CatalogStore.context = getApplicationContext();
        Json contextJson = catalogStore.getJson();
        CatalogStore.context = getApplicationContext();
        BundledKits bundledKits = BundledKits.INSTANCE;
        BundledKits.context = getApplicationContext();
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // Starts StartupTask on the IO dispatcher in a new scope tied to no lifecycle. It runs
        // alongside the rest of onCreate, so it may begin before the stores below are filled.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupTask());
        SharedPreferences unlockPrefsBefore = KitUnlockStore.prefs;
        SharedPreferences sharedPreferences8 = getApplicationContext().getSharedPreferences("megadrum_unlock", 0);
        sharedPreferences8.getClass();
        KitUnlockStore.prefs = sharedPreferences8;
        MutableStateFlow unlockedKitIds = KitUnlockStore.unlockedKitIds;
        Set emptySet = EmptySet.INSTANCE;
        // A missing key returns the empty-set default; the null check also covers the platform
        // return type.
        Set<String> storedKitIds = sharedPreferences8.getStringSet("unlocked_kit_ids", emptySet);
        Set kitIds = storedKitIds == null ? emptySet : storedKitIds;
        unlockedKitIds.getClass();
        unlockedKitIds.setValue(kitIds);
        MutableStateFlow mutableStateFlow = KitUnlockStore.firstKitDone;
        SharedPreferences sharedPreferences10 = KitUnlockStore.prefs;
        if (sharedPreferences10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Read through KitUnlockStore.prefs after its null check; a missing key means false.
        Boolean firstKitDone = sharedPreferences10.getBoolean("first_kit_done", false);
        mutableStateFlow.getClass();
        mutableStateFlow.setValue(firstKitDone);
        SharedPreferences loopPrefsBefore = LoopPrefs.prefs;
        SharedPreferences sharedPreferences11 = getApplicationContext().getSharedPreferences("megadrum_loop_unlock", 0);
        sharedPreferences11.getClass();
        LoopPrefs.prefs = sharedPreferences11;
        MutableStateFlow unlockedLoopIds = LoopPrefs.unlockedLoopIds;
        // Same pattern as the kit unlocks, applied to loop ids in a separate file.
        Set<String> storedLoopIds = sharedPreferences11.getStringSet("unlocked_loop_ids", emptySet);
        Set loopIds = storedLoopIds == null ? emptySet : storedLoopIds;
        unlockedLoopIds.getClass();
        unlockedLoopIds.setValue(loopIds);
        SharedPreferences taskPrefsBefore = TaskPrefs.prefs;
        SharedPreferences sharedPreferences13 = getApplicationContext().getSharedPreferences("megadrum_user_tasks", 0);
        sharedPreferences13.getClass();
        TaskPrefs.prefs = sharedPreferences13;
        MutableStateFlow completedTaskKeys = TaskPrefs.completedTaskKeys;
        // Completed task keys and the kits unlocked by tasks are two sets in one file, each
        // defaulting to empty.
        Set<String> storedTaskKeys = sharedPreferences13.getStringSet("completed_task_keys", emptySet);
        Set taskKeys = storedTaskKeys == null ? emptySet : storedTaskKeys;
        completedTaskKeys.getClass();
        completedTaskKeys.setValue(taskKeys);
        MutableStateFlow mutableStateFlow2 = TaskPrefs.unlockedKitsByTask;
        SharedPreferences sharedPreferences15 = TaskPrefs.prefs;
        if (sharedPreferences15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Set<String> storedTaskKits = sharedPreferences15.getStringSet("unlocked_kits_by_task", emptySet);
        Set taskKits = storedTaskKits != null ? storedTaskKits : emptySet;
        mutableStateFlow2.getClass();
        mutableStateFlow2.setValue(taskKits);
        MutableStateFlow premiumState = PremiumState.isPremium;
        // Premium state is read from its own file without keeping that SharedPreferences in a
        // holder; a missing key means not premium.
        Boolean isPremium = getSharedPreferences("megadrum_premium", 0).getBoolean("is_premium", false);
        premiumState.getClass();
        premiumState.setValue(isPremium);
        SharedPreferences metronomePrefsBefore = ProFlags.prefs;
        SharedPreferences sharedPreferences17 = getApplicationContext().getSharedPreferences("megadrum_metronome", 0);
        sharedPreferences17.getClass();
        ProFlags.prefs = sharedPreferences17;
        MutableStateFlow bpm = ProFlags.bpm;
        // The stored tempo is clamped to 40..240, and 100 is used when the key is absent. For
        // example, a saved 300 loads as 240 and a saved 12 loads as 40.
        Integer bpmValue = RangesKt.coerceIn(sharedPreferences17.getInt("bpm", 100), 40, 240);
        bpm.getClass();
        bpm.setValue(bpmValue);
        MutableStateFlow mutableStateFlow3 = ProFlags.volume;
        SharedPreferences sharedPreferences19 = ProFlags.prefs;
        if (sharedPreferences19 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Volume defaults to 0.7 and is clamped to 0..1, so a saved 1.4 loads as 1.0.
        Float volume = RangesKt.coerceIn(sharedPreferences19.getFloat("volume", 0.7f), 0.0f, 1.0f);
        mutableStateFlow3.getClass();
        mutableStateFlow3.setValue(volume);
        SharedPreferences audioPrefsBefore = AudioPrefs.prefs;
        SharedPreferences sharedPreferences20 = getApplicationContext().getSharedPreferences("megadrum_audio", 0);
        sharedPreferences20.getClass();
        AudioPrefs.prefs = sharedPreferences20;
        MutableStateFlow accompanimentVolume = AudioPrefs.accompanimentVolume;
        // Accompaniment volume defaults to full (1.0) and is clamped to the same 0..1 range.
        Float accompanimentValue = RangesKt.coerceIn(sharedPreferences20.getFloat("accompaniment_volume", 1.0f), 0.0f, 1.0f);
        accompanimentVolume.getClass();
        accompanimentVolume.setValue(accompanimentValue);
        MutableStateFlow mutableStateFlow4 = AudioPrefs.reduceExternalVolume;
        SharedPreferences sharedPreferences22 = AudioPrefs.prefs;
        if (sharedPreferences22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Defaults to true when absent, unlike the other boolean flags read here.
        Boolean reduceExternal = sharedPreferences22.getBoolean("reduce_external_volume", true);
        mutableStateFlow4.getClass();
        mutableStateFlow4.setValue(reduceExternal);
        Object systemService = getApplicationContext().getSystemService("audio");
        // The instanceof check leaves audioManager null instead of throwing when the lookup
        // returns null or another type.
        AudioFocusHelper.audioManager = systemService instanceof AudioManager ? (AudioManager) systemService : null;
        SharedPreferences lessonPrefsBefore = PlayerProgress.prefs;
        String emptyJson = "{}";
        SharedPreferences sharedPreferences23 = getApplicationContext().getSharedPreferences("megadrum_lessons", 0);
        sharedPreferences23.getClass();
        PlayerProgress.prefs = sharedPreferences23;
        MutableStateFlow mutableStateFlow5 = PlayerProgress.stars;
        Object starsResult;
        try {
            Json json = Json.Default;
            SharedPreferences sharedPreferences25 = PlayerProgress.prefs;
            if (sharedPreferences25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            // A missing key yields "{}", which decodes to an empty map; the null check covers the
            // platform return type.
            String storedStars = sharedPreferences25.getString("stars", "{}");
            String starsJson = storedStars != null ? storedStars : emptyJson;
            json.getClass();
            KSerializer starKeySerializer = StringSerializer.INSTANCE;
            KSerializer starValueSerializer = IntSerializer.INSTANCE;
            // Decodes a map from string key to an integer star count; malformed JSON throws inside
            // the try.
            starsResult = (Map) json.decodeFromString(BuiltinSerializersKt.MapSerializer(starKeySerializer, starValueSerializer), starsJson);
        } catch (Throwable th3) {
            starsResult = new Failure(th3);
        }
        Map emptyStars = MapsKt.emptyMap();
        // Any decode failure resets stars to an empty map instead of stopping startup.
        mutableStateFlow5.setValue(starsResult instanceof Failure ? emptyStars : starsResult);
        MutableStateFlow mutableStateFlow6 = PlayerProgress.xp;
        SharedPreferences progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Each progress counter defaults to 0 when its key is absent. PlayerProgress.prefs is
        // re-read and null-checked before each read.
        Integer xp = progressPrefs.getInt("xp", 0);
        mutableStateFlow6.getClass();
        mutableStateFlow6.setValue(xp);
        MutableStateFlow mutableStateFlow7 = PlayerProgress.coins;
        progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Integer coins = progressPrefs.getInt("coins", 0);
        mutableStateFlow7.getClass();
        mutableStateFlow7.setValue(coins);
        MutableStateFlow mutableStateFlow8 = PlayerProgress.streak;
        progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Integer streak = progressPrefs.getInt("streak", 0);
        mutableStateFlow8.getClass();
        mutableStateFlow8.setValue(streak);
        MutableStateFlow mutableStateFlow9 = PlayerProgress.maxCombo;
        progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Integer maxCombo = progressPrefs.getInt("max_combo", 0);
        mutableStateFlow9.getClass();
        mutableStateFlow9.setValue(maxCombo);
        MutableStateFlow mutableStateFlow10 = PlayerProgress.streakFreezes;
        progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        Integer streakFreezes = progressPrefs.getInt("streak_freezes", 0);
        mutableStateFlow10.getClass();
        mutableStateFlow10.setValue(streakFreezes);
        MutableStateFlow mutableStateFlow11 = PlayerProgress.lessonsToday;
        progressPrefs = PlayerProgress.prefs;
        if (progressPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        int lessonsToday;
        // The stored lessons_today only counts when goal_day equals the day index from
        // PlayerProgress.currentDay. For example, with goal_day saved on the previous day the flow
        // starts at 0, and the stored count is not rewritten here.
        if (progressPrefs.getLong("goal_day", -1L) == PlayerProgress.currentDay()) {
            progressPrefs = PlayerProgress.prefs;
            if (progressPrefs == null) {
                Intrinsics.throwUninitializedPropertyAccessException("prefs");
                throw null;
            }
            lessonsToday = progressPrefs.getInt("lessons_today", 0);
        } else {
            lessonsToday = 0;
        }
        Integer lessonsTodayValue = lessonsToday;
        mutableStateFlow11.getClass();
        mutableStateFlow11.setValue(lessonsTodayValue);
        SharedPreferences storePrefsBefore = StoreState.prefs;
        SharedPreferences sharedPreferences32 = getApplicationContext().getSharedPreferences("megadrum_store", 0);
        sharedPreferences32.getClass();
        StoreState.prefs = sharedPreferences32;
        MutableStateFlow unlockedIds = StoreState.unlockedIds;
        Set emptyIds = EmptySet.INSTANCE;
        // Store unlocks load the same way as the other id sets: a missing or null set becomes
        // empty.
        Set<String> storedIds = sharedPreferences32.getStringSet("unlocked_ids", emptyIds);
        Set ids = storedIds == null ? emptyIds : storedIds;
        unlockedIds.getClass();
        unlockedIds.setValue(ids);
        SharedPreferences achievementPrefsBefore = AchievementStore.prefs;
        SharedPreferences sharedPreferences34 = getApplicationContext().getSharedPreferences("megadrum_achievements", 0);
        sharedPreferences34.getClass();
        AchievementStore.prefs = sharedPreferences34;
        SharedPreferences currentAchievementPrefs = AchievementStore.prefs;
        MutableStateFlow unlockedAchievements = AchievementStore.unlocked;
        // Unlocked achievements read from their own file, defaulting to the empty set.
        Set<String> storedAchievements = sharedPreferences34.getStringSet("unlocked", emptyIds);
        Set achievements = storedAchievements != null ? storedAchievements : emptyIds;
        unlockedAchievements.getClass();
        unlockedAchievements.setValue(achievements);
        // The Firebase Analytics instance is kept in AnalyticsHolder for later event logging.
        AnalyticsHolder.firebaseAnalytics = FirebaseAnalytics.getInstance(getApplicationContext());
        MutableStateFlow variantStateBefore = RemoteConfigState.paywallVariant;
        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are at most one hour (3600 seconds) old.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build());
        String fallbackVariant = "control";
        // Both this default and the fallback below make getString yield "control" for
        // paywall_variant until a fetched value has been activated.
        remoteConfig.setDefaultsAsync(Collections.<String, Object>singletonMap("paywall_variant", "control"));
        MutableStateFlow paywallVariant = RemoteConfigState.paywallVariant;
        // The variant is read before the fetch below is started, so it reflects previously
        // activated values or the defaults. A blank value falls back to "control".
        String fetchedVariant = remoteConfig.getString("paywall_variant");
        String variant = !StringsKt.isBlank(fetchedVariant) ? fetchedVariant : fallbackVariant;
        paywallVariant.getClass();
        paywallVariant.setValue(variant);
        // Fetches and activates in the background; ConfigActivator receives the completed task
        // together with the same remoteConfig instance. The paywallVariant value set above comes
        // from before this fetch.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new ConfigActivator(remoteConfig));
        Analytics analytics = Analytics.INSTANCE;
        SharedPreferences sharedPreferences36 = getApplicationContext().getSharedPreferences("megadrum_event_log", 0);
        Analytics.prefs = sharedPreferences36;
        // All event log state is restored while holding Analytics.lock, so any code that takes the
        // same lock sees anonId, firstOpenMs, queue and config set together.
        synchronized (Analytics.lock) {
            String anonId = sharedPreferences36.getString("anon_id", null);
            // The anonymous id is generated only when none is stored, saved with apply (an
            // asynchronous write) and reused on later launches.
            if (anonId == null) {
                anonId = UUID.randomUUID().toString();
                anonId.getClass();
                sharedPreferences36.edit().putString("anon_id", anonId).apply();
            }
            Analytics.anonId = anonId;
            // The clock is read first so that its value can become the first-open time on a fresh
            // install.
            long firstOpenMs = ((Number) Analytics.clock.invoke()).longValue();
            long storedFirstOpen = sharedPreferences36.getLong("first_open_ms", 0L);
            Long storedFirstOpenValue = storedFirstOpen;
            // A stored value of zero (the default) or below counts as absent. For example, a
            // stored 0 makes this launch's clock time the first-open time, and that time is saved.
            if (storedFirstOpen <= 0L) {
                storedFirstOpenValue = null;
            }
            if (storedFirstOpenValue != null) {
                firstOpenMs = storedFirstOpenValue;
            } else {
                sharedPreferences36.edit().putLong("first_open_ms", firstOpenMs).apply();
            }
            Analytics.firstOpenMs = firstOpenMs;
            Json eventLogJsonFormat = EventLogSampler.json;
            String string4 = sharedPreferences36.getString("queue", null);
            List queue = EmptyList.INSTANCE;
            Object fallbackQueue = queue;
            // A missing or blank queue stays an empty list; only a non-blank string is decoded as
            // a list of EventLogEntry.
            if (string4 != null && !StringsKt.isBlank(string4)) {
                Object decodedQueue;
                try {
                    Json eventLogJson = EventLogSampler.json;
                    KSerializer entrySerializer = EventLogEntry.Companion.serializer();
                    entrySerializer.getClass();
                    decodedQueue = (List) eventLogJson.decodeFromString(BuiltinSerializersKt.ListSerializer(entrySerializer), string4);
                } catch (Throwable th4) {
                    decodedQueue = new Failure(th4);
                }
                // A decode failure keeps the empty-list fallback in memory; the stored queue
                // string is not overwritten here.
                if (!(decodedQueue instanceof Failure)) {
                    fallbackQueue = decodedQueue;
                }
                queue = (List) fallbackQueue;
            }
            Analytics.queue = queue;
            // Config is restored only if cfg_enabled was ever written; otherwise Analytics.config
            // keeps the value it already holds. The sample percent defaults to 100 and the
            // timestamp to 0.
            if (sharedPreferences36.contains("cfg_enabled")) {
                boolean enabled = sharedPreferences36.getBoolean("cfg_enabled", false);
                int samplePercent = sharedPreferences36.getInt("cfg_sample", 100);
                Analytics.config = new EventLogConfig(enabled, samplePercent);
                Analytics.configAtMs = sharedPreferences36.getLong("cfg_at_ms", 0L);
            }
        }
        Analytics analyticsAfterInit = Analytics.INSTANCE;
        progressPrefs = PlayerProgress.prefs;
        // The daily open parameters come from the progress loaded above, so this step must follow
        // the PlayerProgress reads.
        String valueOf = String.valueOf(PlayerProgress.lessonsDone());
        Pair pair = new Pair("lessons_done", valueOf);
        SharedPreferences sharedPreferences38 = PlayerProgress.prefs;
        if (sharedPreferences38 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // A lastDay of -1 (never recorded) skips the check and leaves the streak parameter at 0.
        long lastDay = sharedPreferences38.getLong("last_day", -1L);
        if (lastDay >= 0L) {
            // Counts the days skipped between the last active day and today; a negative result,
            // when the last day is today, is treated as 0. For example, lastDay 10 and today 13
            // give 2 missed days, and the streak is reported only with at least 2 saved freezes.
            // The stored streak itself is not changed here.
            long missedDays = PlayerProgress.currentDay() - lastDay - 1L;
            if ((missedDays >= 0L ? missedDays : 0L) <= ((Number) PlayerProgress.streakFreezes.getValue()).intValue()) {
                currentStreak = ((Number) PlayerProgress.streak.getValue()).intValue();
            }
        }
        Pair[] pairs = new Pair[3];
        pairs[0] = pair;
        String valueOf2 = String.valueOf(currentStreak);
        pairs[1] = new Pair("streak", valueOf2);
        String valueOf3 = String.valueOf(PlayerProgress.level());
        pairs[2] = new Pair("level", valueOf3);
        Map dailyParams = MapsKt.mapOf(pairs);
        SharedPreferences sharedPreferences39 = Analytics.prefs;
        if (sharedPreferences39 != null) {
            // Whole days since the epoch from the clock in milliseconds; for example, 90,000,000
            // ms is day 1. The boundary is midnight UTC and is computed separately from
            // PlayerProgress.currentDay.
            long today = ((Number) Analytics.clock.invoke()).longValue() / 86400000L;
            // The day is saved before the event is logged, so app_open_daily is sent at most once
            // per day index, even when a new process starts later that day.
            if (sharedPreferences39.getLong("last_daily_open_day", -1L) != today) {
                sharedPreferences39.edit().putLong("last_daily_open_day", today).apply();
                Analytics.logEvent("app_open_daily", dailyParams);
            }
        }
        try {
            // Turns on crash report collection; any error is swallowed so that startup continues.
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        } catch (Throwable unused3) {
        }
        // Sets up push notifications with this Application before the topic subscription below.
        PushNotifications.init(this);
        try {
            // Every device follows the broadcast topic.
            FirebaseMessaging.getInstance().subscribeToTopic(PushNotifications.TOPIC);
        } catch (Throwable unused4) {
        }
        MutableStateFlow subscriptionState = PremiumState.isPremium;
        // StartupCallback observes the lifecycle of the whole process, so it sees the app moving
        // to the foreground and background rather than the changes of one activity; it holds this
        // Application.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new StartupCallback(this));
    }
}
