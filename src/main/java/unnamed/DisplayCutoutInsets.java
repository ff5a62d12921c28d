/*
 * Window insets that answer bounding-rectangle queries by converting the insets type with
 * InsetsTypes.toPlatformType and forwarding to the wrapped platform WindowInsets. One constructor
 * wraps a platform object and the other builds from an existing instance.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;

public final class DisplayCutoutInsets extends WindowInsetsImpl {
    /**
     * Left empty because this class keeps no rectangles of its own; every query reads
     * platformInsets afresh.
     */
    @Override
    public void resetBoundingRects() {
    }

    @Override
    public List<Rect> getBoundingRects(int insetsType) {
        return this.platformInsets.getBoundingRects(InsetsTypes.toPlatformType(insetsType));
    }

    @Override
    public List<Rect> getBoundingRectsIgnoringVisibility(int insetsType) {
        return this.platformInsets.getBoundingRectsIgnoringVisibility(InsetsTypes.toPlatformType(insetsType));
    }

    public DisplayCutoutInsets(InsetsWrapper insets, WindowInsets windowInsets) {
        super(insets, windowInsets);
    }

    public DisplayCutoutInsets(InsetsWrapper insets, DisplayCutoutInsets displayCutoutInsets) {
        super(insets, displayCutoutInsets);
    }
}
