/*
 * Immutable holder of a kind tag and three boolean flags.
 */
package unnamed;

import java.util.Objects;

public final class FlagSet {
    public final int kind;
    public final boolean enabled;
    public final boolean visible;
    public final boolean locked;

    public FlagSet(int kind, boolean enabled, boolean visible, boolean locked) {
        this.kind = kind;
        this.enabled = enabled;
        this.visible = visible;
        this.locked = locked;
    }

    @Override
    public int hashCode() {
        // Kind 1 hashes the three flags by value, so two kind-1 sets with the same flags get the
        // same hash; every other kind falls back to the identity hash.
        switch (this.kind) {
            case 1:
                return Objects.hash(this.enabled, this.visible, this.locked);
            default:
                return super.hashCode();
        }
    }
}
