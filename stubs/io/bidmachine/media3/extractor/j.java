// Stand-in for the extractor input of the BidMachine SDK's bundled media3: input that can be peeked.
package io.bidmachine.media3.extractor;

public interface j {
    /** Copies the next bytes after the peek position into the target, without consuming them. */
    boolean peekFully(byte[] target, int offset, int length, boolean allowEndOfInput);
}
