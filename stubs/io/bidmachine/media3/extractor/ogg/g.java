// Stand-in for BidMachine's repackaged media3 Ogg StreamReader: hands the packets of a logical
// Ogg stream to the codec's reader, first as headers until one is not, then as frames.
package io.bidmachine.media3.extractor.ogg;

import com.google.android.exoplayer2.util.ParsableByteArray;

import unnamed.HeaderSetup;

public abstract class g {
    public final int flags;
    public HeaderSetup setup = new HeaderSetup();
    private boolean readingHeaders = true;

    public g(int flags) {
        this.flags = flags;
    }

    /** Resets the reader; a full reset reads headers again. */
    public void e(boolean seekMap) {
        if (seekMap) {
            setup = new HeaderSetup();
            readingHeaders = true;
        }
    }

    /** The number of samples in a frame packet, or -1. */
    public abstract long f(ParsableByteArray packet);

    /** Reads a header packet at position; false once the packet is not a header. */
    public abstract boolean g(ParsableByteArray packet, long position, HeaderSetup setup);

    /** Consumes one packet: -1 while headers are read, else the samples of the frame. */
    public final long consume(ParsableByteArray packet, long position) {
        if (readingHeaders) {
            if (g(packet, position, setup)) {
                return -1;
            }
            readingHeaders = false;
            packet.setPosition(0);
        }
        return f(packet);
    }
}
