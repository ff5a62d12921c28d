/*
 * A BuiltInsBase built on the given storage, with one LazyValue over DefaultValues.DEFAULT held
 * statically and shared by all instances.
 */
package unnamed;

public final class LazyStaticHolder extends BuiltInsBase {
    public static final LazyValue sharedLazy;

    static {
        DefaultValues defaults = DefaultValues.DEFAULT;
        sharedLazy = new LazyValue(defaults);
    }

    public LazyStaticHolder(StorageRef storage) {
        super(storage);
    }
}
