// Stands for Jetpack Compose (Stroke(width, miter, cap, join, pathEffect)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class StrokeStyle {
    /**
     * None of the arguments is kept, while Compose's Stroke keeps the width, miter, cap, join and
     * path effect.
     */
    public StrokeStyle(float width, float miter, int cap, int join, DashPathEffectWrapper pathEffect, int defaults) {}
}
