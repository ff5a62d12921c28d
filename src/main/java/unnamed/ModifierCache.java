/*
 * Returns a LazyValue for a key and value. The default pair reuses the DEFAULT_VALUE singleton,
 * and any other pair gets one remembered instance per composition group.
 */
package unnamed;

public abstract class ModifierCache {
    public static final LazyValue DEFAULT_VALUE = new LazyValue(TextLayoutMetrics.DEFAULT, SharedConstants.DEFAULT_OPTION);

    public static final LazyValue rememberCachedValue(Key key, Value value, GroupComposer composer, int param) {
        LazyValue cachedValue;
        Object current;
        // The default pair still opens and closes a group, under a different key, so the group
        // structure stays consistent between the two paths.
        if (key.equals(TextLayoutMetrics.DEFAULT) && Checks.areEqual(value, SharedConstants.DEFAULT_OPTION)) {
            composer.startGroup(-1073830487);
            composer.endGroup(false);
            return DEFAULT_VALUE;
        }
        composer.startGroup(-1073779616);

        // param carries change bits for the key in 0x0e and for the value in 0x70. A key bit value
        // of 0 asks the composer, 4 forces invalidation, and 2 or 6 skip the key; the value field
        // works the same way with 0 asking and 32 forcing. For example, param 4 invalidates
        // without calling changed(key). The single pipe evaluates both sides, so changed(value) is
        // still called even when the key already invalidated.
        boolean invalidated = 
                (((param & 0x000e ^ 6) > 4 && composer.changed(key)) || (param & 6) == 4) | 
                (((param & 0x0070 ^ 0x30) > 32 && composer.changed(value)) || (param & 0x30) == 32);
        current = composer.rememberedValue();
        // A new LazyValue is created and stored when either input changed or nothing has been
        // remembered yet.
        if ((boolean) invalidated || current == EmptyMarker.EMPTY) {
            cachedValue = new LazyValue(key, value);
            composer.updateRememberedValue(cachedValue);
        } else {
            cachedValue = (LazyValue) current;
        }

        composer.endGroup(false);
        return cachedValue;
    }
}
