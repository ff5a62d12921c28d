/*
 * Keeps protobuf-style fields that have no known meaning, as parallel arrays of tags and values,
 * so they can be measured, written back out and compared. storeField appends only while mutable,
 * growing the arrays through ensureCapacity. getSerializedSize and writeTo both split each tag
 * into field number and wire type and recurse into nested groups. equals and hashCode look only at
 * the first count entries, so spare array capacity never affects them.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSet {

    /**
     * Shared empty instance; it is not mutable, so storeField on it goes to
     * Mutability.failImmutable.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);

    public int count;
    public int[] tags;
    /**
     * -1 means not yet computed; any other value is returned as is by getSerializedSize.
     */
    public int memoizedSize = -1;
    public Object[] values;
    public boolean mutable;

    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    public final void ensureCapacity(int minCapacity) {
        if (minCapacity > this.tags.length) {
            // Grows by half the current count, but to at least minCapacity and never below 8:
            // count 10 asking for 11 gives 15, while count 0 asking for 1 gives 8.
            int newCapacity = this.count / 2 + this.count;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }

            if (newCapacity < 8) {
                newCapacity = 8;
            }

            this.tags = Arrays.copyOf(this.tags, newCapacity);
            this.values = Arrays.copyOf(this.values, newCapacity);
        }
    }

    public final int getSerializedSize() {
        int serializedSize = this.memoizedSize;
        if (serializedSize != -1) {
            return serializedSize;
        } else {
            serializedSize = 0;

            for(int i = 0; i < this.count; ++i) {
                int tag = this.tags[i];
                // Example: tag 26 gives field number 3 and wire type 2.
                int fieldNumber = tag >>> 3;
                // the low three bits of a tag hold the wire type
                tag &= 7;
                switch (tag) {
                    case 0:
                        long value = (Long)this.values[i];
                        // Varint values have variable length, so their size is measured, unlike
                        // the fixed 8- and 4-byte cases.
                        serializedSize += WireOutput.tagSize(fieldNumber) + WireOutput.varint64Size(value);
                        break;
                    case 1:
                        ((Long)this.values[i]).getClass();
                        serializedSize += WireOutput.tagSize(fieldNumber) + 8;
                        break;
                    case 2:
                        serializedSize += WireOutput.bytesFieldSize(fieldNumber, (BytesValue)this.values[i]);
                        break;
                    case 3:
                        UnknownFieldSet group = (UnknownFieldSet)this.values[i];
                        // A group counts a start tag and an end tag around its nested contents.
                        serializedSize += WireOutput.tagSize(fieldNumber) * 2 + group.getSerializedSize();
                        break;
                    case 5:
                        ((Integer)this.values[i]).getClass();
                        serializedSize += WireOutput.tagSize(fieldNumber) + 4;
                        break;
                    default:
                        // Wire type 4, the group end, and types 6 and 7 are never stored as fields
                        // here.
                        throw new IllegalStateException(ProtocolErrors.invalidWireType());
                }
            }

            this.memoizedSize = serializedSize;
            return serializedSize;
        }
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            ensureCapacity(this.count + 1);
            this.tags[this.count] = tag;
            this.values[this.count] = value;
            this.count++;
        } else {
            Mutability.failImmutable();
        }
    }

    /**
     * An empty set returns without touching output; nested groups are written to the same output.
     */
    public final void writeTo(ValueBox output) throws IOException {
        if (0 != count) {
            output.getClass();
            WireOutput out = (WireOutput)output.value;

            for(int i = 0; i < count; ++i) {
                int tag = this.tags[i];
                Object value = this.values[i];
                int fieldNumber = tag >>> 3;
                switch (tag & 7) {
                    case 0:
                        out.writeVarint64(fieldNumber, (Long)value);
                        break;
                    case 1:
                        out.writeFixed64(fieldNumber, (Long)value);
                        break;
                    case 2:
                        out.writeBytes(fieldNumber, (BytesValue) value);
                        break;
                    case 3:
                        // The nested fields sit between a start-group tag of type 3 and an
                        // end-group tag of type 4 with the same field number.
                        out.writeTag(fieldNumber, 3);
                        ((UnknownFieldSet)value).writeTo(output);
                        out.writeTag(fieldNumber, 4);
                        break;
                    case 5:
                        out.writeFixed32(fieldNumber, (Integer) value);
                        break;
                    default:
                        Failures.raise(ProtocolErrors.invalidWireType());
                        return;
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else if (!(obj instanceof UnknownFieldSet)) {
            return false;
        } else {
            UnknownFieldSet unknownFieldSet = (UnknownFieldSet) obj;
            int count = this.count;
            // Sets with different counts differ at once; otherwise tags are compared before
            // values, so a tag mismatch skips the value equals calls.
            if (count == unknownFieldSet.count) {
                int[] tags = this.tags;
                int[] other_tags = unknownFieldSet.tags;

                for(int i = 0; i < count; ++i) {
                    if (tags[i] != other_tags[i]) {
                        return false;
                    }
                }

                Object[] values = this.values;
                Object[] other_values = unknownFieldSet.values;
                int countFields = this.count;

                for(int i = 0; i < countFields; ++i) {
                    if (!values[i].equals(other_values[i])) {
                        return false;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int count = this.count;
        // Example: an empty set gives (527 + 0) * 31 = 16337, then (16337 + 17) * 31 + 17 =
        // 506991.
        int result = (527 + count) * 31;
        int[] tags = this.tags;
        int h = 17;

        for(int i = 0; i < count; ++i) {
            h = h * 31 + tags[i];
        }

        result = (result + h) * 31;
        Object[] values = this.values;
        h = 17;
        int countFields = this.count;

        for(int i = 0; i < countFields; ++i) {
            h = h * 31 + values[i].hashCode();
        }

        return result + h;
    }
}
