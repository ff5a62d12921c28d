// Stands for Jetpack Compose (AndroidPathEffect over android.graphics.DashPathEffect): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import android.graphics.DashPathEffect;

public final class DashPathEffectWrapper {
    /**
     * The effect is dropped here; Compose's AndroidPathEffect keeps it for drawing.
     */
    public DashPathEffectWrapper(DashPathEffect effect) {}
}
