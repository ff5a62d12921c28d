/*
 * Serializes UTC offset values as plain strings for kotlinx.serialization. serialize writes the
 * value's toString, and deserialize reads a string and parses it with the default offset format.
 * The shared INSTANCE and a primitive string descriptor are created once in the static
 * initializer.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UtcOffsetSerializer implements KSerializer {
    public static final UtcOffsetSerializer INSTANCE;
    public static final StringSerialDescriptor DESCRIPTOR;

    static {
        INSTANCE = new UtcOffsetSerializer();
        DESCRIPTOR = SerialDescriptors.primitive("kotlinx.datetime.UtcOffset");
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final UtcOffsetCompanion companion = UtcOffsetValue.Companion;
        final String s = decoder.decodeString();
        final LazyValue defaultFormat = OffsetFormats.defaultFormat;
        // format comes from the same lazy default value that the first comparison below reads, so
        // that branch matches whenever the lazy value returns the same object.
        final FormatParser format = (OffsetFormat) defaultFormat.getValue();
        // These getClass calls act as null checks and throw NullPointerException on null.
        companion.getClass();
        s.getClass();
        format.getClass();
        // Identity checks map each known format to a prebuilt java.time DateTimeFormatter; any
        // other format falls through to its own parse method.
        if (format == (OffsetFormat) defaultFormat.getValue()) {
            final DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormatters.defaultFormatter.getValue();
            formatter.getClass();
            return OffsetFormatters.parse(s, formatter);
        }
        if (format == (OffsetFormat) OffsetFormats.basicFormat.getValue()) {
            final DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormatters.basicFormatter.getValue();
            formatter.getClass();
            return OffsetFormatters.parse(s, formatter);
        }
        if (format == (OffsetFormat) OffsetFormats.compactFormat.getValue()) {
            final DateTimeFormatter formatter = (DateTimeFormatter) OffsetFormatters.compactFormatter.getValue();
            formatter.getClass();
            return OffsetFormatters.parse(s, formatter);
        }
        return (UtcOffsetValue) format.parse(s);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return UtcOffsetSerializer.DESCRIPTOR;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final UtcOffsetValue utcOffset = (UtcOffsetValue)o;
        // Throws NullPointerException for a null value before anything is encoded.
        utcOffset.getClass();
        encoder.encodeString(utcOffset.toString());
    }
}
