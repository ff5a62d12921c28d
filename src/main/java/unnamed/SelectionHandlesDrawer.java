/*
 * Draw callback that renders dashed connector lines over a three-column area: points holds column
 * indices, a horizontal line joins the first and last column, and optional start and end handles
 * curve from that line to the top and bottom edges. isLeftward decides which end of the points
 * list the start handle attaches to, and all strokes share one dash style and the stored color.
 */
package unnamed;

import android.graphics.DashPathEffect;
import android.graphics.Path;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class SelectionHandlesDrawer implements Function1 {
    /**
     * Column indices, each of which must be 0, 1 or 2 because they index the three-element
     * position array; other values throw ArrayIndexOutOfBoundsException.
     */
    public final ArrayList points;
    public final long color;
    public final boolean isLeftward;
    public final boolean hasStartHandle;
    public final boolean hasEndHandle;

    public SelectionHandlesDrawer(ArrayList points, long color, boolean isLeftward, boolean hasStartHandle, boolean hasEndHandle) {
        this.points = points;
        this.color = color;
        this.isLeftward = isLeftward;
        this.hasStartHandle = hasStartHandle;
        this.hasEndHandle = hasEndHandle;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope drawScope = (DrawScope) obj;
        drawScope.getClass();
        ArrayList arrayList = this.points;
        // An empty list draws nothing.
        if (!arrayList.isEmpty()) {
            // the size is packed as width in the high and height in the low 32 bits
            float px = Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)) * 0.465F;
            // Column x positions are 1/6, 1/2 and 5/6 of the width; for a 600 × 200 area they are
            // 100, 300 and 500, and the horizontal line sits at 0.465 × 200 = 93.
            float[] fArr = new float[]{Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 6.0F,
                    Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) / 2.0F,
                    Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 5.0F / 6.0F};
            // The stroke width uses 4 units and the dash pattern 3 on, 9 off, each converted by
            // toPx.
            float px2 = drawScope.toPx(4.0F);
            float px3 = drawScope.toPx(3.0F);
            float px4 = drawScope.toPx(9.0F);

            DashPathEffect dashPathEffect = new DashPathEffect(new float[]{px3, px4}, 0.0F);
            DashPathEffectWrapper wrapper = new DashPathEffectWrapper(dashPathEffect);
            StrokeStyle stroke = new StrokeStyle(px2, 0.0F, 1, 0, wrapper, 10);

            // A single point has no span to connect, so the horizontal line is drawn only for two
            // or more points.
            if (arrayList.size() > 1) {
                PathHolder linePath = PathFactory.create();
                int intValue = ((Number) CollectionsKt.first(arrayList)).intValue();
                float f = fArr[intValue];
                linePath.path.moveTo(f, px);
                float f2 = fArr[((Number) CollectionsKt.last(arrayList)).intValue()];
                linePath.lineTo(f2, px);
                DrawScope.drawPath(drawScope, linePath, this.color, stroke, 52);
            }

            boolean z = this.isLeftward;

            // With isLeftward, the start handle uses the first point and the end handle the last;
            // otherwise they swap.
            int intValue2 = ((Number) (z ? CollectionsKt.first(arrayList) : CollectionsKt.last(arrayList))).intValue();
            int intValue3 = ((Number) (z ? CollectionsKt.last(arrayList) : CollectionsKt.first(arrayList))).intValue();

            if (this.hasStartHandle) {
                float f3;
                // The handle's edge x is 3.5 percent of the width for column 0 and 96.5 percent
                // for any other column; with width 600 that is 21 or 579.
                if (intValue2 == 0) {
                    f3 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.035F;
                } else {
                    f3 = Float.intBitsToFloat((int) (drawScope.getSize() >> 32)) * 0.965F;
                }
                PathHolder startPath = PathFactory.create();
                Path path = startPath.path;
                path.moveTo(f3, 0.0F);
                // The start handle runs down from the top edge to 24 units above the line, then
                // curves into the chosen column's point on the line.
                startPath.lineTo(f3, px - drawScope.toPx(24.0F));
                float px5 = drawScope.toPx(10.0F);
                float f4 = fArr[intValue2];
                path.cubicTo(f3, px - px5, f4, px - drawScope.toPx(10.0F), fArr[intValue2], px);
                DrawScope.drawPath(drawScope, startPath, color, stroke, 52);
            }

            if (this.hasEndHandle) {
                long size = drawScope.getSize();
                float f5;
                if (intValue3 == 0) {
                    f5 = Float.intBitsToFloat((int) (size >> 32)) * 0.035F;
                } else {
                    f5 = Float.intBitsToFloat((int) (size >> 32)) * 0.965F;
                }
                PathHolder endPath = PathFactory.create();
                Path path = endPath.path;
                // The end handle mirrors this: it curves down from the line point to 24 units
                // below the line at the edge x, then runs straight to the bottom edge.
                path.moveTo(fArr[intValue3], px);
                path.cubicTo(fArr[intValue3], drawScope.toPx(10.0F) + px, f5, drawScope.toPx(10.0F) + px,
                        f5, drawScope.toPx(24.0F) + px);
                endPath.lineTo(f5, Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
                DrawScope.drawPath(drawScope, endPath, this.color, stroke, 52);
            }
        }
        return Unit.INSTANCE;
    }
}
