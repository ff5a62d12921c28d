/*
 * Function object whose invoke picks its result by the caseIndex fixed at construction: case 11
 * flips the boolean held in ProFlags.enabled and returns Unit, case 12 returns how many entries
 * tabTitleIds has, and every other index throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class LazyValueFactory implements Function0<Object> {
    public final int caseIndex;

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 11: {
                MutableStateFlow proEnabled = ProFlags.enabled;
                proEnabled.setValue(!(Boolean) proEnabled.getValue());
                return unit;
            }
            case 12:
                return Integer.valueOf(MusicScreenKt.tabTitleIds.size());
            default:
                // The other cases are in LazyValueFactoryPending.java, kept out of the build (README).
                throw new UnsupportedOperationException("LazyValueFactory case " + i + " is not in the build");
        }
    }

    public LazyValueFactory(int i) {
        this.caseIndex = i;
    }
}
