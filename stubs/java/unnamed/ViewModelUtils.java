// Stands for Lifecycle ViewModel Compose's LocalViewModelStoreOwner: a plain stand-in of the
// project. ComposeView binds it to its activity; NavHost to each back stack entry.
package unnamed;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelUtils {
    /**
     * When nothing is provided, this gives null, while the library falls back to the view tree's
     * owner.
     */
    public static final CompositionKey LocalViewModelStoreOwner = new CompositionKey("LocalViewModelStoreOwner", () -> null);

    public static ViewModelStoreOwner current(Composer composer) {
        return (ViewModelStoreOwner) composer.consume(LocalViewModelStoreOwner);
    }

    private ViewModelUtils() {}
}
