// Stands for Jetpack Compose (Slider: a node with its value, range, enabled state and value-change handler; the finish callback runs after each change): a plain stand-in of the project, no measuring or drawing.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class Slider {
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void draw(float value, Function1 onValueChange, Modifier modifier, boolean enabled, FloatRange range,
            Function0 onValueChangeFinished, Object interaction, Object colors, Composer composer, int changed, int defaults) {
        ComposeNode node = composer.node("Slider", modifier, null);
        node.value = value + " in " + range;
        // Bit 0x8 of defaults: enabled left out, so true.
        node.enabled = enabled || (defaults & 0x8) != 0;
        node.onValueChange = v -> {
            float f = v instanceof Number ? ((Number) v).floatValue() : Float.parseFloat(v.toString());
            onValueChange.invoke(Math.max(range.start, Math.min(range.end, f)));
            if (onValueChangeFinished != null) onValueChangeFinished.invoke();
            return kotlin.Unit.INSTANCE;
        };
    }

    private Slider() {}
}
