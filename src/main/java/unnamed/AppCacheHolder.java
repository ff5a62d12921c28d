/*
 * Holds six independent atomic slots, each starting empty, along with the application-wide context
 * taken from the Application passed in. The slots are public, so callers set and read them
 * directly through atomic operations.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

public final class AppCacheHolder {
    public final AtomicReference firstCache = new AtomicReference<>();
    public final AtomicReference secondCache = new AtomicReference<>();
    public final AtomicReference thirdCache = new AtomicReference<>();
    public final AtomicReference fourthCache = new AtomicReference<>();
    public final AtomicReference fifthCache = new AtomicReference<>();
    public final AtomicReference sixthCache = new AtomicReference<>();
    public final Context appContext;

    public AppCacheHolder(Application application) {
        this.appContext = application.getApplicationContext();
    }
}
