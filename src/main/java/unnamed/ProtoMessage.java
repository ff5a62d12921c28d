/*
 * Message type with an int flags field and a string text field; the static block builds one
 * default instance and registers it with GeneratedMessageBase. dynamicMethod answers runtime
 * queries by number: 1 gives byte 1, 3 message info, 4 a new instance, 5 a parser over the
 * default, and 6 the default itself.
 */
package unnamed;

public final class ProtoMessage extends GeneratedMessageBase {
    private static final ProtoMessage defaultInstance;
    private int flags_;
    private String text_ = "";

    static {
        ProtoMessage protoMessage = new ProtoMessage();
        defaultInstance = protoMessage;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }

    @Override
    public final Object dynamicMethod(int method) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", ""};
                ProtoMessage protoMessage = defaultInstance;
                return new MessageInfo(protoMessage, "", objects);
            case 3:
                return new ProtoMessage();
            case 4:
                return new ParserWrapper(defaultInstance);
            case 5:
                return defaultInstance;
        }
        throw null;
    }
}
