/*
 * Names an accessibility-related key and carries a merge policy for it, plus a public flag marking
 * whether the key is accessible. The constructors chain so that every path sets the name and merge
 * policy once.
 */
package unnamed;

public final class AccessibilityKey {
    /**
     * Stays false unless the int or boolean constructor sets it, and being non-final it can be
     * changed later.
     */
    public boolean accessible;
    public final String name;
    public final BinaryFunction mergePolicy;

    public AccessibilityKey(final String name, final BinaryFunction mergePolicy) {
        this.name = name;
        this.mergePolicy = mergePolicy;
    }

    @Override
    public final String toString() {
        return "AccessibilityKey: " + this.name;
    }

    public AccessibilityKey(final String s) {
        // Falls back to Stubs.NO_OP as the merge policy when none is given.
        this(s, Stubs.NO_OP);
    }

    public AccessibilityKey(final String s, final int n) {
        // The int argument is ignored; this overload only marks the key accessible.
        this(s);
        this.accessible = true;
    }

    public AccessibilityKey(final String s, final boolean accessible, final BinaryFunction mergePolicy) {
        this(s, mergePolicy);
        this.accessible = accessible;
    }
}
