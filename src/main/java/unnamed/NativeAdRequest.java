/*
 * Message class whose single-choice slot (value_, tagged by valueCase_) and presence-tracked
 * timestamp are set through static helpers, while dynamicMethod supplies the schema, new
 * instances, builders and the shared default instance to ProtoMessageBase. The default instance is
 * built in a static field and registered with the base class during class initialization.
 */
package unnamed;

public final class NativeAdRequest extends ProtoMessageBase
{
    private int bitField0;

    private static final NativeAdRequest defaultInstance = new NativeAdRequest();
    private int valueCase_ = 0;
    private Object value_;
    private long timestamp_;
    private int placementID_;

    public static void setTimestamp(NativeAdRequest instance, long value)
    {
        // Bit 1 of bitField0 records that a timestamp has been set.
        instance.bitField0 |= 1;
        instance.timestamp_ = value;
    }

    public static void setMediaSource(NativeAdRequest instance, MediaSourceMessage value)
    {
        instance.value_ = value;
        // Case 38 tags value_ as a MediaSourceMessage; valueCase_ starts at 0 before any setter
        // runs.
        instance.valueCase_ = 38;
    }

    public static NativeAdRequestBuilder newBuilder()
    {
        return (NativeAdRequestBuilder)defaultInstance.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke)
    {
        // Shifted by one, so argument 3 selects the schema and 6 the default instance; unmatched
        // arguments such as 2 throw NullPointerException.
        switch(methodToInvoke - 1)
        {
        case 0:
            return (byte)1;
        case 2:
            // Message classes for the schema, ending with MediaSourceMessage.
            Object[] objects = new Object[28];
            objects[0] = "";
            objects[1] = "";
            objects[2] = "";
            objects[3] = FirstValueMessage.class;
            objects[4] = "";
            objects[5] = SecondValueMessage.class;
            objects[6] = ThirdValueMessage.class;
            objects[7] = FourthValueMessage.class;
            objects[8] = FifthValueMessage.class;
            objects[9] = SixthValueMessage.class;
            objects[10] = SeventhValueMessage.class;
            objects[11] = EighthValueMessage.class;
            objects[12] = NinthValueMessage.class;
            objects[13] = TenthValueMessage.class;
            objects[14] = EleventhValueMessage.class;
            objects[15] = TwelfthValueMessage.class;
            objects[16] = ThirteenthValueMessage.class;
            objects[17] = FourteenthValueMessage.class;
            objects[18] = "";
            objects[19] = FifteenthValueMessage.class;
            objects[20] = SixteenthValueMessage.class;
            objects[21] = SeventeenthValueMessage.class;
            objects[22] = EighteenthValueMessage.class;
            objects[23] = NineteenthValueMessage.class;
            objects[24] = TwentiethValueMessage.class;
            objects[25] = TwentyFirstValueMessage.class;
            objects[26] = TwentySecondValueMessage.class;
            objects[27] = MediaSourceMessage.class;
            return new MessageSchemaInfo(defaultInstance,
                    "",
                    objects);
        case 3:
            return new NativeAdRequest();
        case 4:
            return new NativeAdRequestBuilder(defaultInstance);
        case 5:
            return defaultInstance;
        default:
            throw null;
        }
    }

    static
    {
        // Runs after the defaultInstance initializer above, so the registered instance is already
        // built.
        ProtoMessageBase.registerDefaultInstance(NativeAdRequest.class, defaultInstance);
    }
}
