/*
 * A predicate that decides whether two objects match, leaving the meaning of a match to each
 * implementation.
 */
package unnamed;

public interface Matcher {
  boolean matches(Object a, Object b);
}
