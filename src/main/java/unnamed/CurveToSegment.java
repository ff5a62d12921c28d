/*
 * Immutable cubic curve segment holding two control points and an end point. It gives value-based
 * equality, matching hashing and a readable string form.
 */
package unnamed;

public final class CurveToSegment extends PathSegment {
   public final float firstControlX;
   public final float firstControlY;
   public final float secondControlX;
   public final float secondControlY;
   public final float endX;
   public final float endY;

   public CurveToSegment(float firstControlX, float firstControlY, float secondControlX, float secondControlY, float endX, float endY) {
      // The superclass receives the constant 2 for every curve segment.
      super(2);
      this.firstControlX = firstControlX;
      this.firstControlY = firstControlY;
      this.secondControlX = secondControlX;
      this.secondControlY = secondControlY;
      this.endX = endX;
      this.endY = endY;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CurveToSegment)) {
         return false;
      } else {
         CurveToSegment segment = (CurveToSegment)other;
         // Float.compare rather than == makes NaN coordinates equal to each other and tells 0.0F
         // apart from -0.0F. This matches Float.hashCode, so equal segments hash alike.
         if (Float.compare(this.firstControlX, segment.firstControlX) != 0) {
            return false;
         } else if (Float.compare(this.firstControlY, segment.firstControlY) != 0) {
            return false;
         } else if (Float.compare(this.secondControlX, segment.secondControlX) != 0) {
            return false;
         } else if (Float.compare(this.secondControlY, segment.secondControlY) != 0) {
            return false;
         } else if (Float.compare(this.endX, segment.endX) != 0) {
            return false;
         } else {
            return Float.compare(this.endY, segment.endY) == 0;
         }
      }
   }

   public int hashCode() {
      int firstXHash = Float.hashCode(this.firstControlX);
      int firstYHash = Float.hashCode(this.firstControlY);
      int secondXHash = Float.hashCode(this.secondControlX);
      int secondYHash = Float.hashCode(this.secondControlY);
      int endXHash = Float.hashCode(this.endX);
      // Standard 31-multiplier fold in field order, from firstControlX through endY, with endY
      // added last.
      return Float.hashCode(this.endY) + ((((firstXHash * 31 + firstYHash) * 31 + secondXHash) * 31 + secondYHash) * 31 + endXHash) * 31;
   }

   public String toString() {
      // Points are labelled x1/y1, x2/y2, x3/y3 in constructor order, e.g. CurveTo(x1=1.0, y1=2.0,
      // x2=3.0, y2=4.0, x3=5.0, y3=6.0).
      StringBuilder builder = new StringBuilder("CurveTo(x1=");
      builder.append(this.firstControlX);
      builder.append(", y1=");
      builder.append(this.firstControlY);
      builder.append(", x2=");
      builder.append(this.secondControlX);
      builder.append(", y2=");
      builder.append(this.secondControlY);
      builder.append(", x3=");
      builder.append(this.endX);
      builder.append(", y3=");
      builder.append(this.endY);
      builder.append(')');
      return builder.toString();
   }
}
