/*
 * Output stream that discards every byte; the array overloads still throw NullPointerException on
 * a null array through getClass, and the ranged one also passes off, off + len and the array
 * length to checkPositionIndexes.
 */
package unnamed;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {
    public NullOutputStream() {
    }

    @Override
    public final void write(byte[] b) {
        b.getClass();
    }

    @Override
    public final void write(byte[] b, int off, int len) {
        b.getClass();
        BugReportText.checkPositionIndexes(off, off + len, b.length);
    }

    @Override
    public final void write(int b) {
    }

    @Override
    public final String toString() {
        return "ByteStreams.nullOutputStream()";
    }
}
