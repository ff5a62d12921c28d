package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** Whether the user is premium; set by billing alone. */
public final class PremiumState {
    public static final MutableStateFlow isPremium = StateFlowKt.MutableStateFlow(Boolean.FALSE);

    private PremiumState() {}
}
