/*
 * Encodes a session event as three named fields into a DataEncoderContext; the event type written
 * is always SESSION_START, whatever the event holds.
 */
package unnamed;

import java.io.IOException;

public final class SessionEventEncoder implements ValueEncoder {
    public static final SessionEventEncoder INSTANCE = new SessionEventEncoder();
    public static final EncoderField eventTypeKey = EncoderField.of("eventType");
    public static final EncoderField sessionDataKey = EncoderField.of("sessionData");
    public static final EncoderField applicationInfoKey = EncoderField.of("applicationInfo");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SessionEvent sessionEvent = (SessionEvent) obj;
        DataEncoderContext dataEncoderContext = (DataEncoderContext) obj2;
        // Fails with NullPointerException on a null event before anything is written.
        sessionEvent.getClass();
        EventType eventType = EventType.SESSION_START;
        // Field order: event type, session data, application info.
        dataEncoderContext.add(eventTypeKey, eventType);
        dataEncoderContext.add(sessionDataKey, sessionEvent.sessionData);
        dataEncoderContext.add(applicationInfoKey, sessionEvent.applicationInfo);
    }
}
