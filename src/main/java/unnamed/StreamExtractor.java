package unnamed;

import java.io.IOException;

/** A media extractor: sniffs whether it can read a stream, then reads it into an output. */
public interface StreamExtractor {
    boolean sniff(StreamInput input) throws IOException;

    void init(StreamOutput output);

    /** What the last sniff found wrong, for the error message. */
    Object getSniffFailureDetails();
}
