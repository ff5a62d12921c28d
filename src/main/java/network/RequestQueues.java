package network;

/** Network helpers shared by the screens; packageName is the app's package, stored at start. */
public final class RequestQueues {
    public static String packageName;

    private RequestQueues() {
    }
}
