// Stands for Jetpack Compose Material (Card, CardDefaults.cardColors/cardElevation): a plain
// stand-in of the project, no measuring or drawing. The card is a node holding its content.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class Cards {
    /**
     * Keeps only the container colour; Compose's CardColors also hold content colours.
     */
    public static Object colors(long container, long content, Composer composer, int defaults) { return container; }

    public static Object elevation(int defaults, float elevation) { return elevation; }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void card(Modifier modifier, RoundedShape shape, Object colors, Object elevation, Function2 content, Composer composer, int changed, int defaults) {
        composer.node("Card", modifier, () -> content.invoke(composer, 6));
    }

    private Cards() {}
}
