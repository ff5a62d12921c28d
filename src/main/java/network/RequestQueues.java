/*
 * Holds the app-wide Volley queue and builds the pads repository URL from a system property.
 * getQueue creates the queue lazily and rebuilds it only when a different application context
 * arrives.
 */
package network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/** Network helpers shared by the screens; packageName is the app's package, stored at start. */
public final class RequestQueues {
    public static String packageName;

    /** The setting that names the catalog server, whose files hold the pad image and sound lists. */
    public static final String SERVER_SETTING = "megadrum.supabase.url";

    private static RequestQueue queue;
    private static Context queueContext;

    private RequestQueues() {
    }

    /** The app's one Volley queue. */
    public static synchronized RequestQueue getQueue(Context context) {
        // Using the application context makes calls from any activity compare equal, and no
        // activity is kept referenced.
        Context app = context.getApplicationContext();
        if (queue == null || queueContext != app) {
            // The old queue is stopped before it is replaced, so its dispatcher threads end.
            if (queue != null) queue.stop();
            queue = new RequestQueue(new DiskBasedCache(new File(app.getCacheDir(), "volley")), new BasicNetwork(new HurlStack()));
            queue.start();
            queueContext = app;
        }
        return queue;
    }

    /** The folder of the pad image and sound lists, ending in "/". */
    public static String padsRepoUrl() {
        return System.getProperty(SERVER_SETTING) + "/files/pads/";
    }
}
