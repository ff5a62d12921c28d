/*
 * Subclass of iu0 that forwards a ku0 to its superclass and adds no behavior.
 */
package unnamed;

public final class CachedResponse extends ads_mobile_sdk.iu0 {
    public CachedResponse(final ads_mobile_sdk.ku0 proto) {
        super(proto);
    }
}
