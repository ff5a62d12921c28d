/*
 * Keeps one object per pq key in a ConcurrentHashMap. Lookups either return null on a miss, fail
 * on a miss, or create the object on demand.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ServiceRegistry {
    public final ConcurrentHashMap instances = new ConcurrentHashMap<>();

    public final Object getOrNull(final pq key) {
        return getInstances().get(key);
    }

    /**
     * On a miss, the factory runs outside the map and the result is inserted with putIfAbsent. If
     * another thread stored a value first, that value is returned and the new one is dropped, so
     * the factory can run more than once for a key. ConcurrentHashMap rejects null values, so the
     * factory must not return null.
     */
    public final Object getOrPut(final pq key, final kt1 factory) {
        final ConcurrentHashMap current = this.instances;
        Object instance = current.get(key);
        if (instance == null) {
            Object created = factory.invoke();
            instance = current.putIfAbsent(key, created);
            if (instance == null) {
                instance = created;
            }
        }

        return instance;
    }

    public final Object getRequired(final pq key) {
        Object value = this.getInstances().get(key);
        if (value == null) {
            Failures.fail("No instance for key ", key);
        }

        return value;
    }

    public final void register(final pq key, final Object value) {
        // put replaces any instance already registered under the key.
        this.getInstances().put(key, value);
    }

    public final Map getInstances() {
        return this.instances;
    }
}
