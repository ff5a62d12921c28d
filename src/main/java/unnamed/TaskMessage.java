/*
 * A protobuf-lite style message with label and description strings. A default instance is built
 * and registered when the class loads. dynamicMethod dispatches on an index shifted down by one to
 * answer generic requests: the initialized marker, schema info, new instances, a builder, the
 * default instance, or a lazily created parser.
 */
package unnamed;

public final class TaskMessage extends ProtoMessage2 {
  private static final TaskMessage DEFAULT_INSTANCE;
  /**
   * Volatile so that the unsynchronized first read in the parser case sees either null or a fully
   * built parser.
   */
  private static volatile ProtoParser parser;
  private int bitField0_;
  private String label_ = "";
  private String description_ = "";

  public final String getLabel() {
    return label_;
  }

  @Override
  public final Object dynamicMethod(int i) {
    // Index 1 maps to case 0 here, and so on up to index 7 for the parser.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        // Case 1 and every unknown index throw a NullPointerException through throw null.
        throw null;
      case 2:
        return new ProtoInfo(DEFAULT_INSTANCE, "", new Object[] {"", "", ""});
      case 3:
        return new TaskMessage();
      case 4:
        return new ProtoRaw(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        ProtoParser protoParser = parser;
        if (protoParser == null) {
          // Double-checked locking: the recheck inside the lock stops two threads from each
          // creating and publishing a parser.
          synchronized (TaskMessage.class) {
            protoParser = parser;
            if (protoParser == null) {
              protoParser = new MessageParser(DEFAULT_INSTANCE);
              parser = protoParser;
            }
          }
        }
        return protoParser;
      default:
        throw null;
    }
  }

  static {
    // The default instance is built and registered before any parser or ProtoInfo that refers to
    // it can be requested.
    TaskMessage task = new TaskMessage();
    DEFAULT_INSTANCE = task;
    ProtoMessage2.registerDefaultInstance(TaskMessage.class, task);
  }
}
