// Stands for Jetpack Compose (material3 Card(modifier, shape, colors, elevation, content)): a plain stand-in of the project, no measuring or drawing.
package unnamed;

public final class CardMaterialize {
    public static void Card(Modifier modifier, RoundedShape shape, long containerColor, long contentColor, float border, float elevation,
            ComposableLambda content, Composer composer, int changed, int defaults) {
        // Gives a box scope; Compose's Card gives ColumnScope.
        composer.node("Card", modifier, () -> content.invoke(BoxContentScope.INSTANCE, composer, 6));
    }

    private CardMaterialize() {}
}
