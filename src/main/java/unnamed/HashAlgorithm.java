/*
 * Declares three hash algorithm constants, each wrapping only its name string, which toString
 * returns.
 */
package unnamed;

public final class HashAlgorithm {
    public final String name;
    public static final HashAlgorithm SHA256;
    public static final HashAlgorithm SHA384;
    public static final HashAlgorithm SHA512;

    static {
        SHA256 = new HashAlgorithm("SHA256");
        SHA384 = new HashAlgorithm("SHA384");
        SHA512 = new HashAlgorithm("SHA512");
    }

    /**
     * The constructor is public and equals is not overridden, so another instance with the same
     * name is not equal to a constant.
     */
    public HashAlgorithm(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
