// Stands for Jetpack Compose's Modifier (androidx.compose.ui.Modifier): a plain stand-in of the
// project. Only the elements that the node tree keeps carry data (Clickable, Toggleable,
// Semantics); every other modifier (size, padding, background, clip, ...) is Modifier.INSTANCE or
// leaves the chain as it is, since nothing is measured or drawn.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class Modifier {
    /** Modifier.Companion, the empty modifier. */
    public static final Modifier INSTANCE = new Modifier();

    public List<Modifier> elements() {
        return this == INSTANCE ? Collections.emptyList() : Collections.singletonList(this);
    }

    public Modifier then(Modifier other) {
        if (other == null || other == INSTANCE) return this;
        if (this == INSTANCE) return other;
        ArrayList<Modifier> all = new ArrayList<>(elements());
        // A modifier whose elements() is empty, such as ImageWeight, is dropped here; Compose's
        // then keeps every element.
        all.addAll(other.elements());
        return new Chain(all);
    }

    static final class Chain extends Modifier {
        final List<Modifier> list;
        Chain(List<Modifier> list) { this.list = list; }
        @Override public List<Modifier> elements() { return list; }
    }

    /** Modifier.clickable / combinedClickable. */
    public static final class Clickable extends Modifier {
        public final boolean enabled;
        public final Function0<?> onClick;
        public Clickable(boolean enabled, Function0<?> onClick) { this.enabled = enabled; this.onClick = onClick; }
    }

    /** Modifier.toggleable / selectable. */
    public static final class Toggleable extends Modifier {
        public final boolean checked;
        public final boolean enabled;
        public final Function1<?, ?> onValueChange;
        public Toggleable(boolean checked, boolean enabled, Function1<?, ?> onValueChange) {
            this.checked = checked;
            this.enabled = enabled;
            this.onValueChange = onValueChange;
        }
    }

    /** Modifier.semantics { contentDescription = ...; text = ... }. */
    public static final class Semantics extends Modifier {
        public final String contentDescription;
        public final String text;
        public Semantics(String contentDescription, String text) { this.contentDescription = contentDescription; this.text = text; }
    }

    public static Modifier clickable(Modifier m, boolean enabled, Function0<?> onClick) {
        return (m == null ? INSTANCE : m).then(new Clickable(enabled, onClick));
    }

    public static Modifier describe(Modifier m, String contentDescription) {
        return (m == null ? INSTANCE : m).then(new Semantics(contentDescription, null));
    }
}
