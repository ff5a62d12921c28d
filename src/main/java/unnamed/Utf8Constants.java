/*
 * Holds the UTF-8 Charset, looked up once at class initialisation for reuse.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class Utf8Constants {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
}
