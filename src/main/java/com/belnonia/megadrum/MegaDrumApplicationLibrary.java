/*
 * Three static routines for application start-up. remoteConfigInternals sets the minimum fetch
 * interval, installs the in-app defaults, publishes the paywall variant to
 * RemoteConfigState.paywallVariant and starts a fetch, whose completion ConfigActivator handles.
 * subscribeToTopicInternals queues Callback(13) on FirebaseMessaging's topics subscriber task.
 * widgetRefresh updates the widgets when a feature flag is on. The first two routines need the
 * default FirebaseApp to be initialized, but the topic routine catches every failure, so it never
 * throws to its caller.
 */
package com.belnonia.megadrum;

import unnamed.Callback;
import unnamed.ConfigDefaults;
import unnamed.ConfigDefaultsBuilder;
import unnamed.ConfigFetch;
import unnamed.ConfigHttpClient;
import unnamed.ConfigStore;
import unnamed.DirectExecutor;
import unnamed.EntryPoints;
import unnamed.FeatureFlag;
import unnamed.FetchCallable;
import unnamed.FetchTask;
import unnamed.FirebaseApp;
import unnamed.LazyValue;
import unnamed.MutableStateFlow;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigComponent;
import unnamed.RemoteConfigSettingsBuilder;
import unnamed.StateFlowFactory;
import unnamed.StringUtil;
import unnamed.TaskCompletionListener;
import unnamed.TaskCompletionSource;
import unnamed.TaskExecutor;
import unnamed.TaskExecutors;
import unnamed.WidgetUpdater;

// Library internals that MegaDrumApplication.onCreate had inlined, moved aside and kept out of the
// build: Firebase Remote Config's setConfigSettingsAsync / setDefaultsAsync / fetchAndActivate
// (onCreate now calls them), FirebaseMessaging.subscribeToTopic (likewise), and an unidentified
// SDK's flag-gated widget refresh.
final class MegaDrumApplicationLibrary {
    static void remoteConfigInternals() {
        DirectExecutor directExecutor = DirectExecutor.INSTANCE;
        // The remote config instance is taken from the default app's component registry.
        RemoteConfig remoteConfig = ((RemoteConfigComponent) FirebaseApp.getInstance().get(RemoteConfigComponent.class)).getDefault();
        // The getClass() calls here and below act as null checks: a null value throws
        // NullPointerException at that point.
        remoteConfig.getClass();
        RemoteConfigSettingsBuilder remoteConfigSettingsBuilder = new RemoteConfigSettingsBuilder();
        // 3600 seconds, one hour, is copied into a second builder. That builder is handed to
        // FetchTask on the remote config executor.
        remoteConfigSettingsBuilder.minimumFetchIntervalSeconds = 3600L;
        RemoteConfigSettingsBuilder remoteConfigSettingsBuilder2 = new RemoteConfigSettingsBuilder();
        remoteConfigSettingsBuilder2.minimumFetchIntervalSeconds = remoteConfigSettingsBuilder.minimumFetchIntervalSeconds;
        Executor configExecutor = remoteConfig.executor;
        // The settings task runs on the remote config executor, not on the calling thread.
        StateFlowFactory.call(new FetchTask(2, remoteConfig, remoteConfigSettingsBuilder2), configExecutor);
        // The fallback equals the in-app default, so a blank read value and an unchanged default
        // both give "control".
        String fallbackVariant = "control";
        // The in-app defaults hold a single entry, paywall_variant = "control".
        Map<String, Object> singletonMap = Collections.<String, Object>singletonMap("paywall_variant", "control");
        singletonMap.getClass();
        // The defaults are copied into a String map, which becomes the JSONObject of the defaults.
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : singletonMap.entrySet()) {
            Object value = entry.getValue();
            // byte[] values become Strings using the platform default charset. All other values
            // use toString().
            if (value instanceof byte[]) {
                String key = entry.getKey();
                byte[] bArr = (byte[]) value;
                hashMap.put(key, new String(bArr));
                continue;
            }
            hashMap.put(entry.getKey(), value.toString());
        }
        // On a JSONException the error is logged and the defaults are skipped, but the variant and
        // fetch steps below still run.
        applyDefaults:
        {
            ConfigDefaults defaults;
            try {
                // gives the compiler a thrower for the JSONException handler below
                if (false) {
                    throw (JSONException) null;
                }
                ConfigDefaultsBuilder builder = ConfigDefaults.newBuilder();
                builder.configs = new JSONObject(hashMap);
                defaults = builder.build();
            } catch (JSONException e2) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e2);
                StateFlowFactory.forResult(null);
                break applyDefaults;
            }
            // The defaults go to the defaults cache, with Callback(15) added as a listener on
            // directExecutor.
            remoteConfig.defaultsCache.put(defaults).addListener(directExecutor, new Callback(15));
        }
        MutableStateFlow paywallVariant = RemoteConfigState.paywallVariant;
        // The variant is read before the fetch chain below is started, so it reflects previously
        // activated values or the defaults. A blank value falls back to "control".
        String fetchedVariant = remoteConfig.getVariant();
        String variant = !StringUtil.isBlank(fetchedVariant) ? fetchedVariant : fallbackVariant;
        paywallVariant.getClass();
        // Published before the fetch starts, so observers have a value at start-up even if the
        // fetch never finishes.
        paywallVariant.updateState(null, variant);
        ConfigFetch fetchHandler = remoteConfig.fetchHandler;
        // The interval stored in the fetch settings is used. When nothing is stored it falls back
        // to 43200 seconds, which is 12 hours.
        long minimumFetchInterval = ((ConfigStore) fetchHandler.settings).prefs.getLong("minimum_fetch_interval_in_seconds", 43200L);
        Map customHeaders = (Map) fetchHandler.customHeaders;
        // A copy of the handler's custom headers gets the fetch type header, which leaves the
        // handler's own map unchanged. The chain fetches, continues with FetchCallable on the
        // handler's executor, and then reaches Callback(16) and the two ConfigActivator listeners
        // in the order they were added.
        HashMap<String, String> fetchHeaders = new HashMap<>(customHeaders);
        fetchHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");
        ((ConfigHttpClient) fetchHandler.cache).fetch()
                .continueWithTask((Executor) fetchHandler.executor, new FetchCallable(fetchHandler, minimumFetchInterval, fetchHeaders))
                .addListener(directExecutor, new Callback(16))
                .addListener(configExecutor, new ConfigActivator(remoteConfig))
                .whenComplete(new ConfigActivator(remoteConfig));
    }

    static void subscribeToTopicInternals() {
        // Any Throwable, including one from a FirebaseApp that is not initialized, is caught and
        // dropped.
        try {
            FirebaseMessaging instance;
            // FirebaseMessaging.getInstance is called while holding the class lock.
            synchronized (FirebaseMessaging.class) {
                instance = FirebaseMessaging.getInstance(FirebaseApp.getInstance());
            }
            instance.getClass();
            TaskCompletionSource subscriberTask = instance.topicsSubscriberTask;
            Callback subscribeCallback = new Callback(13);
            subscriberTask.getClass();
            TaskExecutor mainThread = TaskExecutors.MAIN_THREAD;
            TaskCompletionSource resultTask = new TaskCompletionSource();
            TaskCompletionListener listener = new TaskCompletionListener(mainThread, subscribeCallback, resultTask);
            // The listener is queued on the topics subscriber task. flushIfComplete delivers it
            // immediately if that task has already finished. Callback(13) runs on the main thread.
            subscriberTask.listenerQueue.add(listener);
            subscriberTask.flushIfComplete();
        } catch (Throwable unused4) {
        }
    }

    /**
     * The flag is read again through the app's EntryPoints on every call.
     */
    static void widgetRefresh(MegaDrumApplication app) {
        // Widgets are refreshed at startup only while this feature flag is enabled.
        if (((FeatureFlag) ((LazyValue) EntryPoints.get(app).flagProvider).get()).isEnabled()) {
            WidgetUpdater.update(app);
        }
    }
}
