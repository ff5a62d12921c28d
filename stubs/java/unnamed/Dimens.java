// Stands for Jetpack Compose material shapes as the play screen reads them (the card shape): a
// plain stand-in of the project.
package unnamed;

public final class Dimens {
    public static final RoundedShape cardShape = new RoundedShape(16f);

    private Dimens() {}
}
