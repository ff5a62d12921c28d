/*
 * Sorts ProviderEntry items for choosing a Cronet provider. This is a raw Comparator over Objects
 * that casts both sides, so each element of the sorted list must be a ProviderEntry.
 */
package unnamed;

import java.util.Comparator;

import unnamed.ProviderEntry;

/** Orders providers by descending version, with the fallback provider last. */
public final class CronetProviderComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        // A non-ProviderEntry argument fails here with a ClassCastException.
        ProviderEntry provider1 = (ProviderEntry) o1;
        ProviderEntry provider2 = (ProviderEntry) o2;
        // The fallback provider is checked first, so it sorts after every other provider.
        if ("Fallback-Cronet-Provider".equals(provider1.provider.getName())) {
            // For example, with versions "102.0", "98.0" and the fallback, the order is 102.0,
            // then 98.0, then the fallback.
            return 1;
        }
        if ("Fallback-Cronet-Provider".equals(provider2.provider.getName())) {
            return -1;
        }
        // Negated so that higher versions come first.
        return -CronetEngine.Builder.compareVersions(
                provider1.provider.getVersion(), provider2.provider.getVersion());
    }
}
