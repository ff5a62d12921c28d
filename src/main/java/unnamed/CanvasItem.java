/*
 * Drawable item contract: visibility, Canvas drawing, width, height and duration.
 */
package unnamed;

import android.graphics.Canvas;

public interface CanvasItem {
    boolean isVisible();

    void draw(Canvas canvas);

    int getWidth();

    int getHeight();

    long getDuration();
}
