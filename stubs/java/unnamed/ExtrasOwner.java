// Stands for Lifecycle's HasDefaultViewModelProviderFactory (its defaultViewModelCreationExtras):
// a plain stand-in of the project.
package unnamed;

public interface ExtrasOwner {
    CreationData extras();
}
