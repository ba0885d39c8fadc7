package unnamed;

import java.io.IOException;

/** Input that can be read ahead without being consumed. */
public interface PeekableInput {
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException;
}
