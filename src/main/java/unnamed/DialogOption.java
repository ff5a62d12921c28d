/*
 * Stores a dialog's properties as one kind code that the settings screen passes along.
 */
package unnamed;

/** A dialog's properties as the settings pass them (kind 3: dismissed by back and by a tap outside). */
public final class DialogOption {
    public final int kind;

    public DialogOption(int kind) { this.kind = kind; }
}
