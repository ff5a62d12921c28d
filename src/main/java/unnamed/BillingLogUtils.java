/*
 * Builds compact diagnostics for billing logging: a length-capped "Type:message" string for an
 * exception, and two kinds of log payload assembled through builders. Each public method catches
 * its own failures, logs them under the "BillingLogger" tag and returns null, so callers get
 * either a finished value or null and no exception from these helpers.
 */
package unnamed;

public abstract class BillingLogUtils {
    public static final int LOG_LEVEL;

    static {
        LOG_LEVEL = 0;
        int flags = LoggingConfig.FLAGS;
    }

    /**
     * Null input yields null; otherwise the simple class name and the message are joined with a
     * colon and cut to at most 40 characters.
     */
    public static String truncatedExceptionInfo(Exception throwable) {
        if (throwable == null) {
            return null;
        }
        try {
            String exceptionType = throwable.getClass().getSimpleName();
            String errorMessage = throwable.getMessage();
            // A null message becomes empty, so an IllegalStateException without a message gives
            // "IllegalStateException:"; a 60-character result is cut to its first 40.
            String exceptionInfo = exceptionType + ":" + (errorMessage == null ? "" : errorMessage);
            int level = AndroidLog.level;
            return exceptionInfo.length() > 40 ? exceptionInfo.substring(0, 40) : exceptionInfo;
        } catch (Throwable th) {
            AndroidLog.log("BillingLogger", "Unable to get truncated exception info", th);
            return null;
        }
    }

    /**
     * Code and message are always copied from error; subcode, action and description are added
     * only when they are non-zero or non-null. A null error or broadcastAction throws
     * NullPointerException inside the try, which is logged and turned into a null return.
     */
    public static LogPayload createLoggingPayload(int actionType, int eventType, ErrorDetails error, String errorMessage, BroadcastAction broadcastAction) {
        try {
            ClientEventBuilder clientEventBuilder = ClientEvent.newBuilder();
            int responseCode = error.code;
            // Each write to the builder's instance is preceded by ensureMutable, the pattern every
            // setter call in this file follows.
            clientEventBuilder.ensureMutable();
            ClientEvent.setCode((ClientEvent) clientEventBuilder.instance, responseCode);
            String debugMessage = error.message;
            clientEventBuilder.ensureMutable();
            ClientEvent.setMessage((ClientEvent) clientEventBuilder.instance, debugMessage);
            int subcode = error.extra;
            if (subcode != 0) {
                clientEventBuilder.ensureMutable();
                ClientEvent.setSubcode((ClientEvent) clientEventBuilder.instance, subcode);
            }
            if (actionType != 0) {
                clientEventBuilder.ensureMutable();
                ClientEvent.setAction((ClientEvent) clientEventBuilder.instance, actionType);
            }
            if (errorMessage != null) {
                clientEventBuilder.ensureMutable();
                ClientEvent.setDescription((ClientEvent) clientEventBuilder.instance, errorMessage);
            }
            LogPayloadBuilder newBuilder = LogPayload.newBuilder();
            // The client event builder is merged into the outer payload builder before the event
            // type and broadcast action are set on it.
            newBuilder.mergeFrom(clientEventBuilder);
            newBuilder.ensureMutable();
            LogPayload.setEventType((LogPayload) newBuilder.instance, eventType);
            // BROADCAST_ACTION_UNSPECIFIED is treated as no action and left off the payload.
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                newBuilder.ensureMutable();
                LogPayload.setBroadcastAction((LogPayload) newBuilder.instance, broadcastAction);
            }
            return (LogPayload) newBuilder.build();
        } catch (Throwable th) {
            AndroidLog.log("BillingLogger", "Unable to create logging payload", th);
            return null;
        }
    }

    /**
     * Same event type and broadcast action handling as above, without error details; only
     * Exception is caught here, so an Error still propagates.
     */
    public static SimplePayload createSimpleLoggingPayload(int eventType, BroadcastAction broadcastAction) {
        try {
            SimplePayloadBuilder builderForType = SimplePayload.newBuilder();
            builderForType.ensureMutable();
            SimplePayload.setEventType((SimplePayload) builderForType.instance, eventType);
            if (!broadcastAction.equals(BroadcastAction.BROADCAST_ACTION_UNSPECIFIED)) {
                builderForType.ensureMutable();
                SimplePayload.setBroadcastAction((SimplePayload) builderForType.instance, broadcastAction);
            }
            return (SimplePayload) builderForType.build();
        } catch (Exception th) {
            AndroidLog.log("BillingLogger", "Unable to create logging payload", th);
            return null;
        }
    }
}
