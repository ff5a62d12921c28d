// Stands for Coil's AsyncImage(model, contentDescription, modifier, contentScale): a plain stand-in
// of the project. It loads nothing: an "Image" node with the description stands for the picture.
package unnamed;

public final class AsyncImages {
    public static void asyncImage(Object model, String contentDescription, Modifier modifier, Object contentScale, Composer composer,
            int changed, int defaults) {
        ComposeNode node = composer.node("Image", modifier, null);
        node.contentDescription = contentDescription;
    }

    private AsyncImages() {}
}
