/*
 * A leading-margin span that takes no width but shifts the canvas while drawing. It acts only on
 * the layout's last line, and only when that line is ellipsized. The shift equals the start inset
 * plus the end inset that TextLayoutMetrics measures.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisIndentSpan implements LeadingMarginSpan {

  @Override
  public final int getLeadingMargin(boolean z) {
    // Zero width means text is laid out as if the span were absent, and only the drawing offset
    // changes.
    return 0;
  }

  @Override
  public final void drawLeadingMargin(
      Canvas canvas,
      Paint paint,
      int i,
      int i2,
      int i3,
      int i4,
      int i5,
      CharSequence charSequence,
      int i6,
      int i7,
      boolean z,
      Layout layout) {
    // With a null layout or paint nothing is measured and the canvas is left untouched.
    if (layout != null && paint != null) {
      int lineForOffset = layout.getLineForOffset(i6);
      // Only the last line is shifted, and only when it is ellipsized.
      if (lineForOffset == layout.getLineCount() - 1) {
        ThreadLocal localStore = LayoutThreadLocals.local;
        if (layout.getEllipsisCount(lineForOffset) > 0) {
          float startInset = TextLayoutMetrics.getStartInset(layout, lineForOffset, paint);
          // The shift is the sum of both insets; a start inset of 4 and an end inset of 6 give a
          // translate of 10 along x.
          float endInset = TextLayoutMetrics.getEndInset(layout, lineForOffset, paint) + startInset;
          // A zero total skips the translate entirely.
          if (endInset == 0.0f) {
            return;
          }
          canvas.getClass();
          canvas.translate(endInset, 0.0f);
        }
      }
    }
  }
}
