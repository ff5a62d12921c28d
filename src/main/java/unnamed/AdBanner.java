/*
 * Emits the banner ad node for a screen, or nothing while the user is premium.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The screens' banner ad: none for a premium user; otherwise the banner of the ad unit, a
 * placeholder node that loads at once, whose click runs the screen's handler (the premium offer).
 */
public final class AdBanner {
    @SuppressWarnings("rawtypes")
    public static void show(String adUnitId, Modifier modifier, AdSizes size, Function0 onClick, Composer composer, int changed, int defaults) {
        // Premium is read from PremiumState.isPremium through the composer. True ends the call
        // without adding a node.
        if ((Boolean) PlayIcons.collectState(PremiumState.isPremium, composer).getValue()) {
            return;
        }
        ComposeNode node = composer.node("Ad", modifier, null);
        node.contentDescription = "Ad";
        node.onClick = onClick;
    }

    private AdBanner() {}
}
