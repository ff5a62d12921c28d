/*
 * Gives callers access to a primary component and a secondary component.
 */
package unnamed;

public interface ComponentProvider {
    PrimaryComponent getPrimary();

    SecondaryComponent getSecondary();
}
