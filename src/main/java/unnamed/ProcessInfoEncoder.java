/*
 * Encodes a process description as four named fields (name, pid, importance, default-process flag)
 * into a DataEncoderContext; one shared INSTANCE and static field descriptors serve all calls.
 */
package unnamed;

import java.io.IOException;

public final class ProcessInfoEncoder implements ValueEncoder {
    public static final ProcessInfoEncoder INSTANCE = new ProcessInfoEncoder();
    public static final EncoderField processNameKey = EncoderField.of("processName");
    public static final EncoderField pidKey = EncoderField.of("pid");
    public static final EncoderField importanceKey = EncoderField.of("importance");
    public static final EncoderField defaultProcessKey = EncoderField.of("defaultProcess");

    @Override
    public final void encode(Object entry, Object dataEncoderContext) throws IOException {
        // Both casts assume the entry is a ProcessInfoData; any other ProcessInfo implementation
        // fails with ClassCastException.
        ProcessInfo processInfo = (ProcessInfo) entry;
        DataEncoderContext dataEncoderContext2 = (DataEncoderContext) dataEncoderContext;
        // Fields are written in name, pid, importance, flag order.
        dataEncoderContext2.add(processNameKey, ((ProcessInfoData) processInfo).processName);
        ProcessInfoData processInfoData = (ProcessInfoData) processInfo;
        dataEncoderContext2.addInt(pidKey, processInfoData.pid);
        dataEncoderContext2.addInt(importanceKey, processInfoData.importance);
        dataEncoderContext2.addBoolean(defaultProcessKey, processInfoData.defaultProcess);
    }
}
