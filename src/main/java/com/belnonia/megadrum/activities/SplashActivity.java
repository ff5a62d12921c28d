/*
 * Launch screen. On API 33 and later it requests the notification permission only when the
 * permission is not granted and no rationale is due. It stores the package name in
 * RequestQueues.packageName. Premium users go straight to the instrument screen, and everyone else
 * starts a SplashTimer. openInstrument turns a notificationType extra into an auto-open flag for
 * DrumActivity and forwards every incoming extra. openBuyPremium opens the instrument screen and
 * then the premium screen above it.
 */
package com.belnonia.megadrum.activities;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import network.RequestQueues;

import androidx.activity.ComponentActivity;

import com.belnonia.megadrum.R;

import androidx.core.content.ContextCompat;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import callbacks.RequestPermissionContract;

import androidx.core.app.ActivityCompat;

import screens.SplashTimer;

import java.util.Objects;

public final class SplashActivity extends ComponentActivity {
    public static final int DEFAULT_ID;

    public long remainingTime;

    public final ActivityResultLauncher<String> notificationPermissionLauncher;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Registering in the constructor happens before the activity starts, which the result API
     * requires.
     */
    public SplashActivity() {
        ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();
        this.notificationPermissionLauncher = registerForActivityResult(contract, new RequestPermissionContract());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= 33) {
            // 0 is PackageManager.PERMISSION_GRANTED.
            if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                Log.d("push", "Notification permission granted");
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                Log.d("push", "TODO: display an educational UI explaining to the user the features that will be enabled");
            } else {
                Log.d("push", "Directly ask for the permission");
                this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            }
        }
        // Assigned before either navigation path leaves this screen.
        RequestQueues.packageName = getApplicationContext().getPackageName();
        // Premium users skip the timer. A missing premium_user key means the timer path is taken.
        if (getSharedPreferences("global_preferences_key", 0).getBoolean("premium_user", false)) {
            openInstrument();
        } else {
            new SplashTimer(this).start();
        }
    }

    /**
     * The instrument starts first, so the premium screen sits above it and closing that screen
     * returns there. The class name is built from the runtime package name, so it only resolves
     * when that name matches com.belnonia.megadrum.
     */
    public final void openBuyPremium() {
        try {
            openInstrument();
            startActivity(new Intent(this, Class.forName(getApplicationContext().getPackageName() + ".activities.BuyPremiumActivity")));
        } catch (Throwable throwable) {
            // rethrow checked exceptions such as ClassNotFoundException unchanged
            throw sneakyThrow(throwable);
        }
    }

    public final void openInstrument() {
        String stringExtra = getIntent().getStringExtra("notificationType");
        Intent intent = new Intent(this, DrumActivity.class);
        // Objects.equals tolerates a missing extra. For example, a null value or "other" adds no
        // flag, while "newLoop" sets autoOpenLoopsScreen to true.
        if (Objects.equals(stringExtra, "newKit")) {
            intent.putExtra("autoOpenKitCenter", true);
        } else if (Objects.equals(stringExtra, "newLoop")) {
            intent.putExtra("autoOpenLoopsScreen", true);
        }
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // All incoming extras are copied after the flag, including notificationType itself. An
            // incoming key with the same name as a flag would overwrite it.
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * The cast to T is erased at runtime, so the original throwable leaves unchanged and
     * unwrapped. The RuntimeException return type lets callers write throw sneakyThrow(...) as a
     * statement.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
