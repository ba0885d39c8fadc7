package app.internal;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * The charset of the journal lines that LineReader reads.
 */
public final class CharsetConstants {
    public static final Charset SUPPORTED = StandardCharsets.US_ASCII;

    private CharsetConstants() {
    }
}
