/*
 * Message type with a single default instance, created and registered when the class loads.
 * dynamicMethod answers runtime requests by numeric code, returning the initialized marker 1,
 * schema info, a new instance, a builder or the default instance; any other code throws
 * NullPointerException through throw null.
 */
package unnamed;

public final class ValueEntryProto extends LiteMessageBase {
    private static final ValueEntryProto DEFAULT_INSTANCE;
    // fields are accessed reflectively through the schema info
    private int zzd;
    private int zze = 0;
    private Object zzf;
    private boolean zzg;

    static {
        ValueEntryProto valueEntryProto = new ValueEntryProto();
        DEFAULT_INSTANCE = valueEntryProto;
        LiteMessageBase.registerDefault(ValueEntryProto.class, valueEntryProto);
    }

    @Override
    public final Object dynamicMethod(int i) {
        // Codes are shifted down by one. So i = 1 returns the byte 1, i = 3 returns schema info, i
        // = 4 a new instance, i = 5 a builder and i = 6 the default instance.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 == 2) {
            return new RawSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", PrimaryValueProto.class, SecondaryValueProto.class});
        }
        if (i2 == 3) {
            return new ValueEntryProto();
        }
        if (i2 == 4) {
            return new LiteMessageBuilder(DEFAULT_INSTANCE);
        }
        if (i2 != 5) {
            throw null;
        }
        return DEFAULT_INSTANCE;
    }
}
