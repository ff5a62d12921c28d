/*
 * Tests that the Application's onCreate fills each store from its SharedPreferences file. Values
 * written before the call appear in the stores afterwards, and unreadable values fall back to
 * defaults. The daily open event is queued only once per day. onCreate is called directly on the
 * running app, so it runs again after the host's own start.
 */
package com.belnonia.megadrum

import android.app.NotificationManager
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.belnonia.megadrum.core.state.KitMixPreference
import com.belnonia.megadrum.host.AppRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import unnamed.Analytics
import unnamed.AudioPrefs
import unnamed.KitMixStore
import unnamed.KitUnlockStore
import unnamed.PlayerProgress
import unnamed.PremiumState
import unnamed.ProFlags
import unnamed.PushNotifications
import unnamed.RemoteConfigState
import unnamed.SettingsHolder
import unnamed.StoreState
import unnamed.ThemeMode
import unnamed.ThemeStore

/** The Application's start: prefs are written, then onCreate runs again on the app the host made. */
@RunWith(AppRunner::class)
class MegaDrumApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as MegaDrumApplication

    private fun prefs(name: String) = app.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun theStoresHoldWhatThePrefsHeld() {
        prefs("megadrum_theme").edit().putString("dark_mode", "DARK").commit()
        prefs("megadrum_selection").edit().putString("selected_kit_id", "studio").commit()
        prefs("kit_mix_prefs").edit().putString("mixes", """{"studio":{"snare":{"volume":0.5,"pan":-0.25}}}""").commit()
        prefs("megadrum_unlock").edit().putStringSet("unlocked_kit_ids", setOf("rock")).putBoolean("first_kit_done", true).commit()
        prefs("megadrum_premium").edit().putBoolean("is_premium", true).commit()
        prefs("megadrum_metronome").edit().putInt("bpm", 300).putFloat("volume", 0.4f).commit()
        prefs("megadrum_audio").edit().putBoolean("reduce_external_volume", false).commit()
        prefs("megadrum_lessons").edit().putString("stars", """{"l1":3}""").putInt("xp", 250).commit()
        prefs("megadrum_store").edit().putStringSet("unlocked_ids", setOf("wall1")).commit()

        app.onCreate()

        assertEquals(ThemeMode.DARK, ThemeStore.modeState.value)
        assertEquals("studio", SettingsHolder.selectedKitId.value)
        assertEquals(KitMixPreference.PieceMix(0.5f, -0.25f), KitMixStore.mixes["studio"]!!["snare"])
        assertEquals(setOf("rock"), KitUnlockStore.unlockedKitIds.value)
        assertEquals(true, PremiumState.isPremium.value)
        // bpm 300 was written but 240 is read back, so loading limits the stored tempo.
        assertEquals(240, ProFlags.bpm.value)
        assertEquals(false, AudioPrefs.reduceExternalVolume.value)
        assertEquals(mapOf("l1" to 3), PlayerProgress.stars.value)
        // With xp 250, the level must come out as 3.
        assertEquals(3, PlayerProgress.level())
        assertEquals(setOf("wall1"), StoreState.unlockedIds.value)
        // No remote config value was written, so paywallVariant must hold control.
        assertEquals("control", RemoteConfigState.paywallVariant.value)
        // onCreate saves the analytics anon id under anon_id in the event-log prefs, and the two
        // values must match.
        assertEquals(Analytics.anonId, prefs("megadrum_event_log").getString("anon_id", null))
        // getNotificationChannel returns null for a channel that was never created, so this checks
        // that onCreate created the push channel.
        assertNotNull(app.getSystemService(NotificationManager::class.java)!!.getNotificationChannel(PushNotifications.CHANNEL_ID))
    }

    @Test
    fun corruptValuesFallBack() {
        // Every value here is malformed: an unknown enum name, and JSON texts that break off.
        prefs("megadrum_theme").edit().putString("dark_mode", "PURPLE").commit()
        prefs("kit_mix_prefs").edit().putString("mixes", "{not json").commit()
        prefs("megadrum_lessons").edit().putString("stars", "[1,").commit()
        prefs("megadrum_event_log").edit().putString("queue", "[{\"broken\"").commit()

        app.onCreate()

        assertEquals(ThemeMode.SYSTEM, ThemeStore.modeState.value)
        assertEquals(emptyMap<String, Any>(), KitMixStore.mixes)
        assertEquals(emptyMap<String, Int>(), PlayerProgress.stars.value)
        // A queue that can't be parsed is replaced by an empty one instead of making onCreate
        // throw.
        assertEquals(emptyList<Any>(), Analytics.queue)
    }

    @Test
    fun appOpenDailyIsLoggedOnceADayWithTheStreakThatFreezesCover() {
        // Counts whole days since the epoch; setting last_daily_open_day to the day before makes
        // today's open the first one.
        val today = System.currentTimeMillis() / 86_400_000L
        prefs("megadrum_event_log").edit()
            .putBoolean("cfg_enabled", true).putInt("cfg_sample", 100)
            .putLong("last_daily_open_day", today - 1).commit()
        // Two days missed since the last active day, covered by two freezes.
        prefs("megadrum_lessons").edit().putString("stars", """{"l1":3,"l2":0}""").putInt("streak", 5)
            .putInt("streak_freezes", 2).putLong("last_day", PlayerProgress.currentDay() - 3).commit()

        app.onCreate()
        // The second onCreate falls on the same day, so it must not queue another app_open_daily.
        app.onCreate()

        val daily = Analytics.queue.filter { it.eventType == "app_open_daily" }
        assertEquals(1, daily.size)
        // lessons_done counts only l1 because l2 has zero stars, and streak keeps its value of 5.
        assertEquals("""{"lessons_done":"1","streak":"5","level":"1"}""", daily[0].data.toString())
    }
}
