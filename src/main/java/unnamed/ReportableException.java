/*
 * An unchecked exception that carries a public numeric kind alongside its message, set once at
 * construction.
 */
package unnamed;

/**
 * A failure that is reported without crashing the app. The kind tells reports apart (3 for a
 * silent failure).
 */
public final class ReportableException extends RuntimeException {
    public final int kind;

    public ReportableException(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
