// Stands for the app's Google Mobile Ads banner composable as the screens call it: a plain
// stand-in of the project. The ad "loads" at once and shows as a placeholder node; its click
// runs the screen's handler (the premium offer). Premium users get no banner from the screens.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class AdBanner {
    @SuppressWarnings("rawtypes")
    public static void show(String adUnitId, Modifier modifier, AdSizes size, Function0 onClick, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Ad", modifier, null);
        node.contentDescription = "Ad";
        node.onClick = onClick;
    }

    private AdBanner() {}
}
