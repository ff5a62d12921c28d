/*
 * Supplies a ComponentBuilder to callers through its single getter.
 */
package unnamed;

public interface BuilderProvider {
    ComponentBuilder getBuilder();
}
