// Stand-in for the parsable byte array of the BidMachine SDK's bundled media3: reads bytes in order.
package io.bidmachine.media3.common.util;

public final class r {
    public byte[] data;
    public int position;

    public r(int size) {
        this(new byte[size]);
    }

    public r(byte[] data) {
        this.data = data;
    }

    /** Skips bytes. */
    public void G(int count) {
        position += count;
    }

    /** Reads one unsigned byte. */
    public int t() {
        return data[position++] & 0xFF;
    }
}
