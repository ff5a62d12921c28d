/*
 * Growable byte buffer whose array holds the storage and whose size counts the valid bytes.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayBuffer extends BufferBase {
    public byte[] buffer;
    public int size;

    @Override
    public final Object toByteArray() {
        // Returns a new array of exactly size bytes, dropping unused capacity.
        return Arrays.copyOf(buffer, size);
    }

    @Override
    public final void ensureCapacity(int capacity) {
        byte[] oldBuf = buffer;

        // Example: a length of 8 asked for capacity 10 grows to 16, while capacity 40 grows to
        // exactly 40.
        if (oldBuf.length < capacity) {
            int doubled = oldBuf.length * 2;
            // grow to at least double the current length
            buffer = Arrays.copyOf(oldBuf, capacity < doubled ? doubled : capacity);
        }
    }

    @Override
    public final int size() {
        return size;
    }
}
