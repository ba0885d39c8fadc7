/*
 * Pairs a file with one other value that goes with it.
 */
package unnamed;

import java.io.File;

public interface FileHandle {
    File getFile();

    Object getValue();
}
