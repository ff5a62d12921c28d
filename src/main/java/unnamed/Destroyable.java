/*
 * Contract with one method, destroy(), that implementers define and callers invoke.
 */
package unnamed;

public interface Destroyable {
    void destroy();
}
