// Stands for Jetpack Compose's State / MutableState (mutableStateOf): a plain stand-in of the
// project. A write of a different value makes every live ComposeView compose again.
package unnamed;

import java.util.Objects;

public class ComposeState {
    private volatile Object value;

    public ComposeState(Object value) { this.value = value; }

    /** mutableStateOf(value) */
    public static ComposeState mutableStateOf(Object value) { return new ComposeState(value); }

    public Object getValue() { return value; }

    /** derivedStateOf(calculation): each read answers the calculation anew. */
    public static ComposeState derivedStateOf(kotlin.jvm.functions.Function0<?> calculation) {
        return new ComposeState(null) {
            @Override public Object getValue() { return calculation.invoke(); }
        };
    }

    public void setValue(Object next) {
        if (Objects.equals(value, next)) return;
        value = next;
        // Recomposes every view, where Compose recomposes only the scopes that read this state.
        ComposeView.invalidateAll();
    }

    @Override public String toString() { return "State(" + value + ")"; }
}
