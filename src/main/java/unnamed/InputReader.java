package unnamed;

import java.io.IOException;

/** A source of a message's bytes. */
public interface InputReader {
    byte[] readAll() throws IOException;
}
