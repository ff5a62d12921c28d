// Stands for the UMP SDK's ConsentInformation as MainActivity reaches it inlined (lock, update
// flag, request options, request timestamps, its hub): a plain stand-in of the project.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class AdComponent {
    public final Object lock = new Object();
    public boolean updateRequested;
    public volatile boolean canRequestAds;
    public OptionsBuilder options;
    public final Stats stats = new Stats();
    public final ServiceHub hub;

    AdComponent(ServiceHub hub) { this.hub = hub; }

    public static final class Stats {
        public final AtomicReference<Queue<Long>> timestamps = new AtomicReference<>(new ArrayDeque<>());
    }
}
