/*
 * Supplies a FileChannel on demand; opening it may fail with an IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelSource {
    FileChannel openChannel() throws IOException;
}
