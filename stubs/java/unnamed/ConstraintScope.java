// Stands for Jetpack Compose's BoxWithConstraints and its scope: a plain stand-in of the project.
// Nothing is measured: the constraints are the window's size, and a dp counts as a pixel.
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.jvm.functions.Function3;

public final class ConstraintScope {
    public final long constraints;

    ConstraintScope(long constraints) { this.constraints = constraints; }

    public float maxWidth() { return ConstraintValues.maxWidthOf(constraints); }

    public float maxHeight() { return ConstraintValues.maxHeightOf(constraints); }

    /** BoxWithConstraints(modifier) { content }: a box node around the content, given the window's size. */
    public static void boxWithConstraints(Modifier modifier, Function3<Object, Object, Object, ?> content, Composer composer) {
        DisplayMetrics window = ((Context) composer.consume(AndroidCompositionLocals.LocalContext)).getResources().getDisplayMetrics();
        ConstraintScope scope = new ConstraintScope(ConstraintValues.pack(window.widthPixels, window.heightPixels));
        composer.node("Box", modifier, () -> content.invoke(scope, composer, 6));
    }
}
