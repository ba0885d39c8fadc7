// Stand-in for the ad SDK's repackaged byte reader (minified name): bytes read from a position.
package io.bidmachine.media3.common.util;

public final class r {
    private final byte[] data;
    private int position;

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
