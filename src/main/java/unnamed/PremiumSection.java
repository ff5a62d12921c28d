/*
 * Composable section with two settings rows. The first shows whether premium is active, read as
 * state from PremiumState.isPremium, and the second starts a restore. The second row shows loading
 * while the busy state is true. A restore is ignored while one is running and toasts at once
 * without a manager. Otherwise it sets busy, asks BillingManager to run a callback once connected,
 * clears busy there and toasts the outcome.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.belnonia.megadrum.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The premium section: whether premium is active, and restore purchases through the
 * BillingManager (runWhenConnected checks the purchases again), with a spinner while it runs and
 * a toast with its result.
 */
public final class PremiumSection implements Function2<Object, Object, Object> {
    public final BillingManager billingManager;
    public final ComposeState busy;
    public final Context context;
    public final String serviceUnavailable;
    public final String restoreOk;
    public final String restoreNone;
    public final String restoreFail;

    public PremiumSection(BillingManager billingManager, ComposeState busy, Context context, String serviceUnavailable, String restoreOk,
            String restoreNone, String restoreFail) {
        this.billingManager = billingManager;
        this.busy = busy;
        this.context = context;
        this.serviceUnavailable = serviceUnavailable;
        this.restoreOk = restoreOk;
        this.restoreNone = restoreNone;
        this.restoreFail = restoreFail;
    }

    @Override
    public Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        boolean premium = (Boolean) ComposeEffects.collectAsState(PremiumState.isPremium, null, composer).getValue();
        AppUtils.settingsRow(new VectorIcon("Filled.Star"), UiResources.string(premium ? R.string.settings_premium_active : R.string.settings_premium_inactive, composer),
                null, 0L, false, true, false, null, composer, 0, 216);
        boolean loading = (Boolean) busy.getValue();
        AppUtils.settingsRow(new VectorIcon("Filled.Restore"), UiResources.string(R.string.settings_restore, composer), null, 0L, false, false, loading,
                () -> { restore(); return Unit.INSTANCE; }, composer, 0, 56);
        return Unit.INSTANCE;
    }

    private void restore() {
        // A tap while busy is ignored, so two restores never overlap.
        if ((Boolean) busy.getValue()) return;
        if (billingManager == null) {
            Toast.makeText(context, serviceUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        // busy is set before the call, so a tap while the connection is pending is ignored.
        busy.setValue(Boolean.TRUE);
        try {
            // The callback clears busy before choosing the message, whichever outcome it reports.
            billingManager.runWhenConnected(result -> {
                busy.setValue(Boolean.FALSE);
                String message;
                if (result == BillingUnavailable.INSTANCE) {
                    message = serviceUnavailable;
                } else if (PremiumState.isPremium.getValue()) {
                    message = restoreOk;
                } else {
                    message = restoreNone;
                }
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            });
        } catch (RuntimeException e) {
            // A runtime exception thrown by runWhenConnected itself clears busy and shows the
            // failure text; outcomes reported later come through the callback instead.
            busy.setValue(Boolean.FALSE);
            Toast.makeText(context, restoreFail, Toast.LENGTH_SHORT).show();
        }
    }
}
