/*
 * Two helpers that never return normally: each throws IllegalArgumentException or
 * IllegalStateException carrying the given message.
 */
package unnamed;

public abstract class ThrowUtil {
  public static final void throwIllegalArgument(String str) {
    throw new IllegalArgumentException(str);
  }

  public static final void throwIllegalState(String str) {
    throw new IllegalStateException(str);
  }
}
