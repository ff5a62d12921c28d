/*
 * Exposes one shared SizedCache, constructed once with the argument 128.
 */
package unnamed;

public abstract class BoundedCache {
    public static final SizedCache cache = new SizedCache(128);
}
