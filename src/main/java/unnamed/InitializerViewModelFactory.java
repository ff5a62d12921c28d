/*
 * Creates view models by searching registered pairs, each matching a Kotlin class to an
 * initializer function that receives the creation extras. The first pair whose class equals the
 * requested one is used. If no pair matches, its function is null, or the function returns null,
 * ErrorUtils.fail is called with a message naming the class.
 */
package unnamed;

import java.util.Arrays;

public final class InitializerViewModelFactory implements ModelFactory
{
    public final ResourcePair[] initializers;

    public InitializerViewModelFactory(ResourcePair... resourcePairs) {
        this.initializers = resourcePairs;
    }

    @Override
    public final ViewModelLike create(Class cls, ModelExtras extras) {
        KotlinClass type = ReflectionRegistry.provider.classFor(cls);
        ResourcePair[] array = this.initializers;
        // The search runs over a copy made by Arrays.copyOf, so the stored array is only read
        // here.
        ResourcePair[] pairs = Arrays.copyOf(array, array.length);

        ResourcePair firstElement = null;
        for (ResourcePair pair : pairs) {
            if (Checks.areEqual(pair.first, type)) {
                firstElement = pair;
                break;
            }
        }

        final Function1Like function1Like;
        ViewModelLike resolveValue = null;
        if (firstElement != null && (function1Like = firstElement.second) != null) {
            resolveValue = (ViewModelLike) function1Like.invoke(extras);
        }

        if (resolveValue != null) {
            return resolveValue;
        }

        String str = type.getName();
        ErrorUtils.fail("No initializer set for given class ", str);
        return null;
    }
}
