/*
 * Converts CIE XYZ coordinates on a 0–100 scale to a packed opaque sRGB color int. The steps are a
 * linear matrix, the sRGB transfer curve, then rounding and clamping each channel to 0–255.
 */
package unnamed;

import android.graphics.Color;

public abstract class XyzColorConverter {
    static {
        new ThreadLocal();
    }

    /**
     * Example: the D65 white point (95.047, 100, 108.883) gives linear values of about 1.0 per
     * channel, and so white.
     */
    public static int xyzToColor(double x, double y, double z) {
        // XYZ to linear sRGB, then sRGB gamma encoding
        double linearRed = (((-0.4986d) * z) + (((-1.5372d) * y) + (3.2406d * x))) / 100.0d;
        double linearBlue = (((0.0557d * x) + ((-0.204d) * y) + (z * 1.057d)) / 100.0d);
        double linearGreen = (((0.0415d * z) + ((1.8758d * y) + ((-0.9689d) * x))) / 100.0d);
        // At or below 0.0031308 the linear segment v × 12.92 applies; above it the result is 1.055
        // · v^(1/2.4) − 0.055, where 0.41666… is 1/2.4. Negative linear values take the linear
        // segment and are clamped to 0 later.
        double red = linearRed > 0.0031308d ? (Math.pow(linearRed, 0.4166666666666667d) * 1.055d) - 0.055d : linearRed * 12.92d;
        double green = linearGreen > 0.0031308d ? (Math.pow(linearGreen, 0.4166666666666667d) * 1.055d) - 0.055d : linearGreen * 12.92d;
        double blue = linearBlue > 0.0031308d ? (Math.pow(linearBlue, 0.4166666666666667d) * 1.055d) - 0.055d : linearBlue * 12.92d;
        int roundedRed = (int) Math.round(red * 255.0d);
        int roundedGreen = (int) Math.round(green * 255.0d);
        int roundedBlue = (int) Math.round(blue * 255.0d);
        // Out-of-gamut inputs produce channels below 0 or above 255, and these are clamped rather
        // than rejected.
        int clampedRed = roundedRed < 0 ? 0 : Math.min(roundedRed, 255);
        int clampedGreen = roundedGreen < 0 ? 0 : Math.min(roundedGreen, 255);
        int clampedBlue = roundedBlue >= 0 ? Math.min(roundedBlue, 255) : 0;
        return Color.rgb(clampedRed, clampedGreen, clampedBlue);
    }
}
