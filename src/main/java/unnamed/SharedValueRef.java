/*
 * Exposes a long read from a shared Supplier. It equals any object that is both a ValueProvider
 * and a BuilderProvider and whose builder equals the same source.
 */
package unnamed;

public final class SharedValueRef implements ValueProvider, BuilderProvider {
    public final Supplier source;

    public SharedValueRef(final Supplier source) {
        this.source = source;
    }

    @Override
    public final long getValue() {
        // Each call asks the supplier again, and the result must be a ValueWrapper.
        ValueWrapper wrapper = (ValueWrapper) source.get();
        return wrapper.value;
    }

    @Override
    public final ValueBuilder getBuilder() {
        return source;
    }

    @Override
    public final boolean equals(final Object other) {
        if (!(other instanceof ValueProvider && other instanceof BuilderProvider)) {
            return false;
        }

        ValueBuilder otherBuilder = ((BuilderProvider) other).getBuilder();
        return source.equals(otherBuilder);
    }

    @Override
    public final int hashCode() {
        // Hashing the source keeps hashCode consistent with equals, which also compares by source.
        return source.hashCode();
    }
}
