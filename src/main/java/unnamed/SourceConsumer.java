package unnamed;

import java.io.IOException;

/** Reads a given number of bytes from a source. */
public interface SourceConsumer {
    void readFully(ByteSource source, int length) throws IOException;
}
