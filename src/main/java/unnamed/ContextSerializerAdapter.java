/*
 * Wraps an ElementContext as a ContextElement that always reports the ContextKeys.DEFAULT key and
 * answers value lookups by casting the requested key to KeyedValue.
 */
package unnamed;

public final class ContextSerializerAdapter extends ContextElement
{
    public final ElementContext context;

    public ContextSerializerAdapter(ElementContext context) {
        this.context = context;
    }

    @Override
    public final ElementContext getContext() {
        return this.context;
    }

    @Override
    public final ContextKey getKey() {
        return ContextKeys.DEFAULT;
    }

    @Override
    public final Object getValue(ContextKey key) {
        KeyedValue c = (KeyedValue) key;
        // A null key passes the cast but makes getClass throw NullPointerException before value()
        // is read.
        c.getClass();
        return c.value();
    }
}
