/*
 * Parses one message from a stream. A fresh mutable instance of the prototype is filled by its
 * schema and made immutable. It is then checked for a clean end and for required fields. Parse
 * failures surface as InvalidProtoException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class MessageParser implements ProtoParser {
    /**
     * Prototype used only to create new mutable instances.
     */
    public final ProtoMessage2 message;

    static {
        ExtensionRegistry registry = ExtensionRegistry.empty;
        int initialValue = ProtoDefaults.initialValue;
    }

    public final ProtoMessage2 parseFrom(InputStream inputStream, ExtensionRegistry registry) throws InvalidProtoException {
        CodedInput input = CodedInput.newInstance(inputStream, 4096);
        int flags = ProtoMessage2.defaultFlags;
        ProtoMessage2 instance = this.message.newMutableInstance();
        try {
            Schema schema = SchemaRegistry.INSTANCE.schemaFor(instance.getClass());
            // Reuses the input's existing reader when present, otherwise wraps the input in a new
            // one.
            CodedReader reader = (CodedReader) input.reader;
            schema.mergeFrom(instance, reader == null ? new CodedReader(input) : reader, registry);
            schema.makeImmutable(instance);
        } catch (InvalidProtoException e) {
            // Wrapped exceptions are rethrown as a new InvalidProtoException carrying the original
            // as cause.
            if (e.wrapped) {
                throw new InvalidProtoException(e.getMessage(), e);
            }
            throw e;
        } catch (UninitializedMessageError e2) {
            throw e2.asInvalidProtoException();
        } catch (IOException e3) {
            // An InvalidProtoException hidden as a cause is unwrapped, and other I/O errors are
            // converted; runtime exceptions without such a cause are rethrown unchanged below.
            if (e3.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e3.getCause());
            }
            throw new InvalidProtoException(e3.getMessage(), e3);
        } catch (RuntimeException e4) {
            if (e4.getCause() instanceof InvalidProtoException) {
                throw ((InvalidProtoException) e4.getCause());
            }
            throw e4;
        }
        // After a successful merge, requires the last tag read to be 0 and all required fields to
        // be set; a missing field is reported as InvalidProtoException.
        input.checkLastTag(0);
        if (!ProtoMessage2.isInitialized(instance, true)) {
            throw new UninitializedMessageError().asInvalidProtoException();
        }
        return instance;
    }

    public MessageParser(ProtoMessage2 protoMessage2) {
        this.message = protoMessage2;
    }
}
