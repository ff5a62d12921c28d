/*
 * Pairs a filename with its raw bytes. Comparing, hashing and printing use both parts, and the
 * bytes are compared by content rather than by array identity.
 */
package unnamed;

import java.util.Arrays;

public final class FileContents extends FileEntry {
    public final String filename;
    public final byte[] contents;

    public FileContents(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only another FileContents can be equal; other FileEntry kinds and unrelated objects give
        // false.
        if (obj instanceof FileEntry) {
            FileEntry file = (FileEntry) obj;
            if (!(file instanceof FileContents)) {
                return false;
            }
            FileContents other = (FileContents) file;
            if (this.filename.equals(other.filename)) {
                byte[] bArr = file instanceof FileContents ? ((FileContents) file).contents : other.contents;
                if (Arrays.equals(this.contents, bArr)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the multiplier 1000003: a filename hash h gives ((h ^ 1000003)
        // * 1000003) ^ contentsHash, and int overflow wraps.
        return ((this.filename.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.contents);
    }

    @Override
    public final String toString() {
        return "File{filename=" + this.filename + ", contents=" + Arrays.toString(this.contents) + "}";
    }
}
