/*
 * Excludes system gestures over one rectangle running from (0, 0) to the given width and height of
 * the view.
 */
package unnamed;

import android.graphics.Rect;

public final class SystemGestureExclusionSetter extends GestureExclusionHelper
{
    @Override
    public final void setGestureExclusionRects(ExclusionView view, int width, int height) {
        // A width or height of 0 gives an empty rectangle.
        view.setSystemGestureExclusionRects(ArrayUtils.listOf(new Rect[] { new Rect(0, 0, width, height) }));
    }
}
