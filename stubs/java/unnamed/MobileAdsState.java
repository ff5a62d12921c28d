// Stands for the next-gen Google Mobile Ads SDK's initialisation (MobileAds.initialize and its
// initialised state, as AdLoader.kt reads it): a plain stand-in of the project; it initialises at once.
package unnamed;

import android.content.Context;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MobileAdsState {
    public static final MobileAdsState current = new MobileAdsState();

    public final MutableStateFlow<Boolean> initialized = StateFlowKt.MutableStateFlow(false);

    public void initialize(Context context) {
        initialized.setValue(true);
    }

    private MobileAdsState() {}
}
