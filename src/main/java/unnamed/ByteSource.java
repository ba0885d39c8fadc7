package unnamed;

import java.io.IOException;

/** A source of bytes that is read into a buffer and closed once done. */
public interface ByteSource {
    int read(byte[] buffer, int offset, int length) throws IOException;

    void close() throws IOException;
}
