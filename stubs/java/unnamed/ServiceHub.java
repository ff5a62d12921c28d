// Stands for the UMP SDK's per-context service holder (its consent-information provider and its
// request executor), which MainActivity reaches inlined: a plain stand-in of the project.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ServiceHub {
    private static ServiceHub instance;

    public final ConsentProvider componentProvider = new ConsentProvider(this);
    /** Runs consent requests on the calling thread: no network is needed. */
    public final Executor executor = Runnable::run;

    public static synchronized ServiceHub from(Context context) {
        if (instance == null) instance = new ServiceHub();
        return instance;
    }

    /** Hands out the one consent information (UserMessagingPlatform.getConsentInformation). */
    public static final class ConsentProvider {
        private final AdComponent consent;

        ConsentProvider(ServiceHub hub) { consent = new AdComponent(hub); }

        public AdComponent get() { return consent; }
    }
}
