/*
 * Final wrapper holding one HeldValue, rejecting null at construction.
 */
package unnamed;

import java.util.Objects;

public final class ValueHolder {
    public final HeldValue value;

    public ValueHolder(HeldValue value) {
        Objects.requireNonNull(value);
        this.value = value;
    }
}
