/*
 * Runs a two-second countdown for the splash screen, mirroring the time left onto the activity and
 * opening the premium offer when it ends.
 */
package screens;

import android.os.CountDownTimer;

import com.belnonia.megadrum.activities.SplashActivity;

/** The splash wait of users who aren't premium: counts down, then opens the premium offer. */
public final class SplashTimer extends CountDownTimer {
    private final SplashActivity activity;

    public SplashTimer(SplashActivity activity) {
        // 2000 ms in total, with a tick every 500 ms.
        super(2000, 500);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainingTime = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        activity.remainingTime = 0;
        activity.openBuyPremium();
    }
}
