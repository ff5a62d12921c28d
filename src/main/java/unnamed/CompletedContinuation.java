/*
 * Holds the five values of a finished continuation as final fields, with equality, hashing and
 * text built field by field: a result, an optional cancellation handler and callback, an
 * idempotent-resume token and a cancellation cause. Both the copy helper and the secondary
 * constructor take an int bitmask that chooses, argument by argument, whether the given value or a
 * default is used.
 */
package unnamed;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancellationHandler cancelHandler;
    public final Object idempotentResume;
    public final CancellationCallback onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, CancellationHandler cancelHandler, CancellationCallback onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Result, onCancellation and idempotentResume are always carried over unchanged. Bit 2 of i
     * swaps the passed cancelHandler for the original's, and bit 16 does the same for th. Example:
     * i = 18 (2 | 16) yields a copy equal to the original, while i = 0 keeps both passed values,
     * so copy$default(c, null, t, 0) drops the handler and sets cause t.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancellationHandler cancelHandler, Throwable th, int i) {
        Object obj = completedContinuation.result;
        if ((i & 2) != 0) {
            cancelHandler = completedContinuation.cancelHandler;
        }
        CancellationCallback onCancellation = completedContinuation.onCancellation;
        Object obj2 = completedContinuation.idempotentResume;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(obj, cancelHandler, onCancellation, obj2, th);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return Checks.areEqual(this.result, completedContinuation.result) && Checks.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Checks.areEqual(this.onCancellation, completedContinuation.onCancellation) && Checks.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Checks.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    /**
     * Folds the five field hashes with the usual 31 multiplier, in the same order that equals
     * compares them, counting null as 0.
     */
    public final int hashCode() {
        Object obj = this.result;
        int i = 0;
        int hashCode = (obj == null ? 0 : obj.hashCode()) * 31;
        CancellationHandler cancelHandler = this.cancelHandler;
        int hashCode2 = (hashCode + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        CancellationCallback onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode4 = (hashCode3 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i = th.hashCode();
        }
        return hashCode4 + i;
    }

    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }

    /**
     * Bit 2 of i nulls cancelHandler, bit 4 nulls onCancellation and bit 16 nulls the cause;
     * idempotentResume is always null here. Example: i = 6 keeps only the result and th.
     */
    public CompletedContinuation(Object obj, CancellationHandler cancelHandler, CancellationCallback onCancellation, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : cancelHandler, (i & 4) == 0 ? onCancellation : null, null, (i & 16) != 0 ? null : th);
    }
}
