/*
 * Reads one entry of a flat binary table. getTable finds the entry inside the root table held by
 * the BufferSource, and codepointAt and toString read the entry's fields through the ReadBuffer it
 * returns. That ReadBuffer comes from a per-thread slot and is repositioned on every getTable
 * call, so a reference kept from an earlier call on the same thread points at whichever entry was
 * looked up last. All offsets are relative ints read from the ByteBuffer, and a field offset of
 * zero means the field is absent.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CodepointTable {
    /**
     * Holds one ReadBuffer per thread, created lazily in getTable, so lookups on different threads
     * do not move each other's position.
     */
    public static final ThreadLocal localReadBuffer = new ThreadLocal();
    public final BufferSource buffer;
    /**
     * Index of this entry within the offset vector stored in field slot 6 of the root table.
     */
    public final int tableOffset;
    public volatile int cachedOffset = 0;

    public CodepointTable(BufferSource buffer, int tableOffset) {
        this.buffer = buffer;
        this.tableOffset = tableOffset;
    }

    public final ReadBuffer getTable() {
        int __offset;
        ThreadLocal threadLocal = localReadBuffer;
        ReadBuffer readBuf = (ReadBuffer) threadLocal.get();
        if (readBuf == null) {
            readBuf = new ReadBuffer();
            threadLocal.set(readBuf);
        }
        BufferSource source = this.buffer;
        TableData td = (TableData) source.root;
        // Slot 6 of the root table holds a vector of entry offsets. When that slot is absent, the
        // per-thread buffer is returned still positioned where its previous use left it.
        __offset = td.fieldOffset(6);
        if (__offset != 0) {
            int vectorPos = __offset + td.position;
            // A vector offset is relative to its own position, and adding 4 skips the vector's int
            // length prefix to reach element 0.
            int vectorStart = ((ByteBuffer) td.buffer).getInt(vectorPos) + vectorPos + 4;
            int elementPos = vectorStart + (this.tableOffset * 4);
            // Each element is an offset relative to its own position, so an element at 120 holding
            // 40 points to an entry table at 160.
            int offsetOfBundles = elementPos + ((ByteBuffer) td.buffer).getInt(elementPos);
            ByteBuffer table = (ByteBuffer) td.buffer;
            readBuf.buffer = table;
            if (table != null) {
                readBuf.position = offsetOfBundles;
                // The entry's first int is a backward distance to its vtable, and the vtable's
                // first short is the size that fieldOffset checks against.
                readBuf.vtableStart = offsetOfBundles - table.getInt(offsetOfBundles);
                readBuf.vtableSize = ((ByteBuffer) readBuf.buffer).getShort(readBuf.vtableStart);
            } else {
                readBuf.position = 0;
                readBuf.vtableStart = 0;
                readBuf.vtableSize = 0;
            }
        }
        return readBuf;
    }

    /**
     * Returns the i-th int of the vector in slot 16, or 0 when that field is absent. Callers must
     * keep i below the vector length, which toString reads from the same length prefix.
     */
    public final int codepointAt(int i) {
        ReadBuffer table = getTable();
        int __offset = table.fieldOffset(16);
        int e;
        if (__offset != 0) {
            ByteBuffer byteBuffer = (ByteBuffer) table.buffer;
            int vectorStart = __offset + table.position;
            int internalVectorStart = vectorStart + 4;
            int start = byteBuffer.getInt(vectorStart) + internalVectorStart;
            int elementPos = start + (i * 4);
            e = ((ByteBuffer) table.buffer).getInt(elementPos);
        } else {
            e = 0;
        }
        return e;
    }

    @Override
    public final String toString() {
        int id;
        StringBuilder builder = new StringBuilder();
        builder.append(super.toString());
        builder.append(", id:");
        ReadBuffer table = getTable();
        // Slot 4 holds the entry id, which is printed in hex and taken as 0 when absent.
        int offsetOfId = table.fieldOffset(4);
        if (offsetOfId != 0) {
            int offsetOfIdElement = offsetOfId + table.position;
            id = ((ByteBuffer) table.buffer).getInt(offsetOfIdElement);
        } else {
            id = 0;
        }
        builder.append(Integer.toHexString(id));
        builder.append(", codepoints:");
        ReadBuffer table1 = getTable();
        int offsetOfLen = table1.fieldOffset(16);
        int numCh;
        if (offsetOfLen != 0) {
            int offsetOfVector = offsetOfLen + table1.position;
            // The int at the vector start is its element count, so the loop below prints every
            // codepoint in hex, each followed by a space.
            int startOfVector = ((ByteBuffer) table1.buffer).getInt(offsetOfVector) + offsetOfVector;
            numCh = ((ByteBuffer) table1.buffer).getInt(startOfVector);
        } else {
            numCh = 0;
        }

        for (int i = 0; i < numCh; ++i) {
            builder.append(Integer.toHexString(this.codepointAt(i)));
            builder.append(" ");
        }

        return builder.toString();
    }
}
