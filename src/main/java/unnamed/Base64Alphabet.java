/*
 * Holds the standard Base64 alphabet as bytes in STANDARD, in order, so the index of each byte is
 * the six-bit value it encodes.
 */
package unnamed;

public abstract class Base64Alphabet {

    public static final byte[] STANDARD;

    static {
        ByteStringCompanion companion = ByteStringCompanion.INSTANCE;
        String standardChars =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        STANDARD = ByteString.encodeUtf8(standardChars).data;

        String urlSafeChars =
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        ByteString.encodeUtf8(urlSafeChars);
    }
}
