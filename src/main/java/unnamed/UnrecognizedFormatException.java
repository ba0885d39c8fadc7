package unnamed;

import java.io.IOException;
import java.util.List;

/** No extractor could read a stream; the details of each one's failed sniff come with it. */
public final class UnrecognizedFormatException extends IOException {
    public final List sniffFailures;

    public UnrecognizedFormatException(String message, List sniffFailures) {
        super(message);
        this.sniffFailures = sniffFailures;
    }
}
