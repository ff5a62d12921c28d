/*
 * MainActivity runs a fullscreen activity that keeps the screen on. onCreate reads a value from
 * the launch intent, asks for notification permission on newer Android, hands an ad request to the
 * hub's executor, loads a form, opens a billing connection and then sets the composed content.
 * Later lifecycle callbacks share state with it through static fields: AdLoader.activity,
 * DeepLinkParser and AudioFocusHelper. onDestroy relies on onCreate having set billingManager.
 */
package com.belnonia.megadrum;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;

import java.util.Queue;
import java.util.concurrent.Executor;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import unnamed.DeepLinkParser;
import unnamed.BillingManager;
import unnamed.FormLoader.StateStore;
import unnamed.AdLoader;
import unnamed.OptionsBuilder;
import unnamed.ComposeContent;
import unnamed.AdCallback;
import unnamed.FormLoader;
import unnamed.ServiceHub;
import unnamed.ResultCallback;
import unnamed.AdComponent;
import unnamed.ComposableLambda;
import unnamed.PendingTask;
import unnamed.MainContent;
import unnamed.AudioFocusHelper;
import unnamed.BillingTask;

public final class MainActivity extends ComponentActivity {
    public static final int STABLE = 0;
    public final ActivityResultLauncher<String> permissionLauncher;
    public BillingManager billingManager;

    public MainActivity() {
        ResultCallback resultCallback = new ResultCallback(1);
        // The launcher is registered in the constructor because registerForActivityResult must be
        // called before the activity reaches STARTED. That is why the launch in onCreate can use
        // it.
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), resultCallback);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Immersive fullscreen and keep the screen on
        getWindow().getDecorView().setSystemUiVisibility(5894);
        getWindow().addFlags(128);

        String prevValue = DeepLinkParser.cachedValue;
        String parsed = DeepLinkParser.parseIntentSafe(getIntent());
        // Only a non-null result replaces cachedValue, so a launch without a value keeps whatever
        // was cached before.
        if (parsed != null) DeepLinkParser.cachedValue = parsed;

        try {
            // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip
            // the request. Any failure is swallowed so the rest of onCreate still runs.
            if (Build.VERSION.SDK_INT >= 33) {
                String permission = "android.permission.POST_NOTIFICATIONS";
                if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                    this.permissionLauncher.launch(permission, null);
                }
            }
        } catch (Throwable th) {
        }

        // This static reference is cleared in onDestroy, but only while it still points at this
        // instance.
        AdLoader.activity = this;
        StateStore formState = FormLoader.state;
        ServiceHub.ConsentProvider uapClient = ServiceHub.from(this).componentProvider;
        AdComponent adComponent = uapClient.get();

        OptionsBuilder optionsBuilder = new OptionsBuilder(9);

        AdCallback onAdLoaded = new AdCallback(this, adComponent);
        AdCallback onAdFailed = new AdCallback(adComponent, this);

        synchronized (adComponent.lock) {
            // The flag is written while holding the component's lock. The options and the
            // timestamp below are set outside it.
            adComponent.updateRequested = true;
        }
        adComponent.options = optionsBuilder;
        ((Queue) adComponent.stats.timestamps.get()).add(Long.valueOf(System.currentTimeMillis()));

        ServiceHub requestExecutor = adComponent.hub;
        Executor executor = (Executor) requestExecutor.executor;
        PendingTask hybidSignalTask = new PendingTask(
                requestExecutor,
                this,
                optionsBuilder,
                onAdLoaded,
                onAdFailed,
                4
        );
        // The task runs on the hub's executor rather than inline here. It receives the options and
        // both callbacks.
        executor.execute(hybidSignalTask);

        FormLoader.load(adComponent, this);

        BillingManager billingManager = new BillingManager(this);
        // The field is assigned before the connection starts. If onCreate failed before this line,
        // onDestroy throws the uninitialized-property exception.
        this.billingManager = billingManager;
        billingManager.billingClient.startConnection(new BillingTask(8, billingManager));

        MainContent contentHandler = new MainContent(this, 0);

        ComposableLambda appearanceComposable = new ComposableLambda(-128555006, true, contentHandler);
        ComposeContent.setContent(this, appearanceComposable);
    }

    @Override
    public final void onDestroy() {
        // The check avoids clearing a reference that a newer activity instance has already
        // replaced.
        if (AdLoader.activity == this) AdLoader.activity = null;
        BillingManager bm = this.billingManager;
        if (bm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        // The billing connection is ended here, pairing with startConnection in onCreate.
        bm.billingClient.endConnection();
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        setIntent(newIntent);
        String parsed = DeepLinkParser.parseIntentSafe(newIntent);
        if (parsed != null) {
            // Unlike onCreate, a new intent's value goes to the event flow, not cachedValue.
            DeepLinkParser.mutableEvents.tryEmit(parsed);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        AudioManager manager = AudioFocusHelper.audioManager;
        // There is nothing to release without a manager or without focus currently held.
        if (manager == null || !AudioFocusHelper.hasFocus) {
            return;
        }

        // API 26 and above abandon focus through the stored AudioFocusRequest and then drop it.
        // Older versions abandon it through the listener.
        if (Build.VERSION.SDK_INT >= 26) {
            AudioFocusRequest req = AudioFocusHelper.focusRequest;
            if (req != null) {
                manager.abandonAudioFocusRequest(req);
            }
            AudioFocusHelper.focusRequest = null;
        } else {
            manager.abandonAudioFocus(AudioFocusHelper.focusListener);
        }

        // Resetting the flag makes a repeated onPause return early at the check above.
        AudioFocusHelper.hasFocus = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        AudioFocusHelper.requestFocus();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // When the window regains focus, this re-applies the same fullscreen and
            // keep-screen-on settings used in onCreate.
            getWindow().getDecorView().setSystemUiVisibility(5894);
            getWindow().addFlags(128);
        }
    }
}
