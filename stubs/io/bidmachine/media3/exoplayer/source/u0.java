// Stand-in for BidMachine's repackaged media3 FLAC-in-Ogg seeker: the stream's seek table and the
// position of its first frame.
package io.bidmachine.media3.exoplayer.source;

import com.google.android.exoplayer2.extractor.FlacStreamMetadata;

import io.bidmachine.media3.extractor.r;

public final class u0 {
    public long a_4; // first frame offset, -1 until known
    public long b; // pending seek granule, -1 for none
    public r c;
    public FlacStreamMetadata.SeekTable d;
}
