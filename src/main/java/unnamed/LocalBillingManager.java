/*
 * Holds a single composition key; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** The activity's BillingManager, provided by MainContent to the premium and settings screens. */
public final class LocalBillingManager {
    public static final CompositionKey INSTANCE = new CompositionKey("LocalBillingManager", null);

    private LocalBillingManager() {}
}
