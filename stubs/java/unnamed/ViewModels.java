// Stands for Lifecycle ViewModel Compose's viewModel(): a plain stand-in of the project. The view
// model comes from the owner's ViewModelStore (an AndroidViewModel gets the application).
package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class ViewModels {
    @SuppressWarnings("unchecked")
    public static ViewModel viewModel(KClass<?> type, ViewModelStoreOwner owner, String key, CreationData extras, Composer composer) {
        Context context = (Context) composer.consume(AndroidCompositionLocals.LocalContext);
        Application app = (Application) context.getApplicationContext();
        Class<ViewModel> cls = (Class<ViewModel>) JvmClassMappingKt.getJavaClass(type);
        // The extras are ignored and an AndroidViewModelFactory is always used, while the library
        // uses the extras and the owner's default factory.
        ViewModelProvider provider = new ViewModelProvider(owner.getViewModelStore(),
                new ViewModelProvider.AndroidViewModelFactory(app));
        return key == null ? provider.get(cls) : provider.get(key, cls);
    }

    private ViewModels() {}
}
