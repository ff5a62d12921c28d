/*
 * Only passes its parent ku0 to the iu0 superclass constructor.
 */
package unnamed;

public final class ContinuationBridge extends ads_mobile_sdk.iu0
{

    public ContinuationBridge(ads_mobile_sdk.ku0 parent)
    {
        super(parent);
    }
}
