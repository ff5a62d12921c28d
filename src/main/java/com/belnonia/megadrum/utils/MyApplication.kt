/*
 * Sets up app-wide services when the process starts: on Android 8.0 and later it registers a
 * notification channel, and for users whose stored premium flag is false it starts the Mobile Ads
 * SDK and creates an AppOpenAdManager. The class then watches both per-activity and whole-process
 * lifecycles. onActivityStarted remembers the latest started activity. When the process comes to
 * the foreground, onMoveToForeground passes that activity to showAdIfAvailable. For premium users
 * none of the ad state is built, so both callbacks do nothing.
 */
package com.belnonia.megadrum.utils

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.n0_2

import ads.AppOpenAdManager

import base.BaseApplication

import com.google.android.gms.ads.MobileAds

import notifications.NotificationChannels

class MyApplication : BaseApplication(), Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Assigned only in onCreate for non-premium users and null otherwise, which turns
     * onActivityStarted and onMoveToForeground into no-ops.
     */
    var appOpenAdManager: AppOpenAdManager? = null
    /**
     * Last started activity, used as the host for showAdIfAvailable; stays null until an activity
     * starts.
     */
    var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        // Notification channels exist only from API 26, so older devices skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannels.prepare()
            val channel: NotificationChannel = NotificationChannels.create()
            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        // Ads are only set up for users who are not premium
        if (!getSharedPreferences("global_preferences_key", Context.MODE_PRIVATE)
                .getBoolean(
                    "premium_user",
                    false
                )
        ) {
            // Registered only for non-premium users, so premium sessions never record
            // currentActivity.
            registerActivityLifecycleCallbacks(this)
            Log.d("megadrum-logs", "Google Mobile Ads SDK Version: " + MobileAds.getVersion())

            MobileAds.initialize(this) {}

            // ON_START here fires when the whole app comes to the foreground, not for each
            // activity, and triggers onMoveToForeground.
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            appOpenAdManager = AppOpenAdManager(this)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d("megadrum-logs", "onActivityStarted")
        appOpenAdManager?.let {
            // While isShowingAd is true the stored activity is left unchanged.
            if (!it.isShowingAd)
                currentActivity = activity
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.d("megadrum-logs", "onMoveToForeground")
        currentActivity?.let {
            appOpenAdManager?.showAdIfAvailable(it, n0_2())
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d("megadrum-logs", "onActivityCreated")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d("megadrum-logs", "onActivityStopped")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d("megadrum-logs", "onActivityResumed")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d("megadrum-logs", "onActivityPaused")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d("megadrum-logs", "onActivityDestroyed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        Log.d("megadrum-logs", "onActivitySaveInstanceState")
    }
}
