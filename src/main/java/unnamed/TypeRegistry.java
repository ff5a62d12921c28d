/*
 * Holds one shared im4 provider chosen when the class loads, and offers helpers that build types
 * through it.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class TypeRegistry {
    public static final im4 provider;

    static {
        // A jm4 instance is created reflectively and used if it is an im4. Any of the caught
        // failures leaves created null, so the plain im4 is used instead.
        im4 created = null;
        try {
            // lets the ClassNotFoundException clause below compile
            if (false) {
                throw (ClassNotFoundException) null;
            }
            created = (im4) jm4.class.newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // falls back to the default provider below
        }
        provider = created == null ? new im4() : created;
    }

    public static void process(final pk3 target) {
        provider.e(target);
    }

    public static ip2 listTypeOf(final op2 element) {
        im4 provider = TypeRegistry.provider;
        // Builds List with the given element as its only type argument; typeOf below passes an
        // empty argument list instead.
        return provider.k(provider.b(List.class), Collections.singletonList(element));
    }

    public static ip2 typeOf(final Class type) {
        im4 provider = TypeRegistry.provider;
        return provider.k(provider.b(type), Collections.EMPTY_LIST);
    }
}
