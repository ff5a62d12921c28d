/*
 * At class load, builds a key manager registry over KeyProto and KeyTypeProto, then calls d9.D(),
 * then describes the Tink AES-EAX key type as SYMMETRIC, then creates a KeyRegistration, keeping
 * that order.
 */
package unnamed;

public abstract class KeyRegistryHolder {
  public static final mb4 keyManagerRegistry;
  public static final KeyTypeInfo aesEaxKeyType;
  public static final KeyRegistration registration;

  static {
    Class<KeyProto> keyClass = KeyProto.class;
    Class<KeyTypeProto> typeClass = KeyTypeProto.class;
    IndexedFunction function = new IndexedFunction(15);
    keyManagerRegistry = new mb4(keyClass, typeClass, function);
    d9.D();
    // The type URL uses the type.googleapis.com prefix under which Tink names its key protos.
    aesEaxKeyType =
        new KeyTypeInfo(
            "type.googleapis.com/google.crypto.tink.AesEaxKey",
            KeyTypeProto.class,
            up2.SYMMETRIC);
    registration = new KeyRegistration();
  }
}
