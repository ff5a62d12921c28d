/*
 * Declares one shared int constant, DEFAULT_FLAGS, fixed at zero when the class loads.
 */
package unnamed;

public abstract class BaseConstants extends ConfigBase {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}
