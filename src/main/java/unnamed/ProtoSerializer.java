package unnamed;

import java.io.FileInputStream;
import java.io.FileOutputStream;

/** Reads and writes a store's message in its file. */
public interface ProtoSerializer {
    Object read(FileInputStream input);

    void write(Object message, FileOutputStream output);
}
