// Stands for Jetpack Compose (ImageVector.Builder: keeps the name): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import java.util.ArrayList;

public final class ImageVectorBuilder {
    public final String name;
    public final ArrayList<Object> paths = new ArrayList<>();

    public ImageVectorBuilder(String name, float width, float height, float viewportWidth, float viewportHeight, long tint, int blendMode, boolean autoMirror, int defaults) {
        this.name = name;
    }

    public static void addPath(ImageVectorBuilder builder, ArrayList<?> nodes, SolidFill fill) { builder.paths.add(nodes); }

    /**
     * Only the name reaches the icon; Compose's ImageVector also holds the paths.
     */
    public VectorIcon build() { return new VectorIcon(name); }
    /** build() under the name that the lessons screen calls. */
    public VectorIcon b() { return build(); }
}
