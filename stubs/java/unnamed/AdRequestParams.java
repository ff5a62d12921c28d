// Stands for the next-gen Google Mobile Ads SDK's AdRequest (built from the ad unit id and its
// options) as AdLoader.kt constructs it: a plain stand-in of the project that keeps the ad unit id.
package unnamed;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

public final class AdRequestParams {
    public final String adUnitId;

    public AdRequestParams(String adUnitId, Set<String> keywords, String contentUrl,
            Map<String, String> customTargeting, Bundle extras, Set<String> neighboringUrls,
            Set<String> categoryExclusions, Map<String, Bundle> adapterExtras,
            Object requestAgent) {
        this.adUnitId = adUnitId;
    }
}
