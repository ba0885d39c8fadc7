package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** Reads a message's bytes from a stream. */
public final class StreamReader implements InputReader {
    public final InputStream in;

    public StreamReader(InputStream in) {
        this.in = in;
    }

    @Override
    public byte[] readAll() throws IOException {
        return in.readAllBytes();
    }
}
