/*
 * Encodes a MessagingEventHolder by writing its event as the single field messagingClientEvent.
 * That field is tagged with field number 1 through an AnnotationType entry in a read-only property
 * map.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingClientEventEncoder implements ValueEncoder {
    public static final MessagingClientEventEncoder INSTANCE = new MessagingClientEventEncoder();
    public static final EncodedField descriptor;

    static {
        // The field descriptor is built once when the class loads and is shared by every encode
        // call.
        HashMap hashMap = MapFactory.newMap(AnnotationType.class, new FieldTag(1));
        descriptor = new EncodedField("messagingClientEvent", CommonUtil.toReadOnlyMap(hashMap));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        MessagingEventHolder holder = (MessagingEventHolder) obj;
        EncoderOutput output = (EncoderOutput) obj2;
        output.add(descriptor, holder.event);
    }
}
