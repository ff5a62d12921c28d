// Stands for Jetpack Compose (ContentScale.Crop and ContentScale.Fit): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class ContentScales {
    public static final Object CROP = "Crop";
    public static final Object FIT = "Fit";

    private ContentScales() {}
}
