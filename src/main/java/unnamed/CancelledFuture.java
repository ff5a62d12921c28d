/*
 * Future task cancelled at construction; the shared instance is null when BuildConfig.DEBUG is
 * true.
 */
package unnamed;

public final class CancelledFuture extends AbstractFutureTask {
    public static final CancelledFuture cancelledInstance;
    static {
        cancelledInstance = BuildConfig.DEBUG ? null : new CancelledFuture();
    }

    public CancelledFuture() {
        cancel(false);
    }
}
