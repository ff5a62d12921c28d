// Stands for Jetpack Compose (AndroidPath, the Path over android.graphics.Path): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import android.graphics.Path;

public final class PathHolder {
    public final Path path = new Path();

    public void lineTo(float x, float y) { path.lineTo(x, y); }
}
