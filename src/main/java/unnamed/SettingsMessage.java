/*
 * Protocol-buffer-style message with presence bits, a parser created on first use and a shared
 * default instance that is registered when the class loads. dynamicMethod dispatches on a
 * one-based selector to an initialization flag, schema info, a new instance, a builder, the
 * default instance or the parser. newBuilder goes through the default instance's createBuilder.
 */
package unnamed;

public final class SettingsMessage extends ProtoMessage2
{
    private static volatile ProtoParser PARSER;
    /**
     * Presence bits: value 1 is read by hasSize, value 2 is set by setLabel, and value 32 is read
     * by hasLocked.
     */
    private int bitField0;
    private boolean enabled;
    private String label;
    private boolean locked;
    private SettingsEntry settings;
    private int size;
    private boolean visible;
    private static final SettingsMessage DEFAULT_INSTANCE;

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The selector is shifted down by one, so selector 1 reaches case 0, while selector 2 has
        // no case and reaches default, where throw null raises NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte)1;
            case 2:
                return new ProtoInfo(
                DEFAULT_INSTANCE,
                "",
                new Object[]{"", "", "", "", "", "", ""}
            );
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile read avoids the lock once the parser
                // exists, and the second read inside the lock stops two threads from each creating
                // one.
                ProtoParser parser = PARSER;
                if (parser != null) {
                    return parser;
                }
                synchronized(SettingsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new MessageParser(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                    return parser;
                }
            default:
                throw null;
        }
    }

    public final boolean hasSize() {
        int i2 = this.bitField0;
        return (i2 & 1) != 0;
    }

    public final int getSize() {
        return this.size;
    }

    public final String getLabel() {
        return this.label;
    }

    public final SettingsEntry getSettings() {
        SettingsEntry settings = this.settings;
        // An unset settings field reads as the SettingsEntry default instance rather than null.
        return settings == null ? SettingsEntry.getDefaultInstance() : settings;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final boolean hasLocked() {
        int i2 = this.bitField0;
        return (i2 & 32) != 0;
    }

    public final void setLabel(String value) {
        // The presence bit is set even when the value is an empty string.
        bitField0 |= 0x00000002;
        label = value;
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        // The instance must exist before it is registered, and newBuilder and dynamicMethod both
        // read DEFAULT_INSTANCE.
        DEFAULT_INSTANCE = new SettingsMessage();
        ProtoMessage2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public SettingsMessage() {
        // label starts as the empty string, so a fresh message does not return null from getLabel.
        this.label = "";
    }
}
