package unnamed;

public final class Preloader {
    // Creates one instance when this class is loaded.
    static {
        new IntWrapper(0);
    }
}
