/*
 * Declares one method, dispose, for types that can be disposed of.
 */
package unnamed;

public interface Disposable {
    void dispose();
}
