// Stand-in for BidMachine's repackaged media3 FlacStreamMetadata: the STREAMINFO of a FLAC stream,
// parsed by ExoPlayer's FlacStreamMetadata.
package io.bidmachine.media3.extractor;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.ArrayList;

public final class r {
    public final int a; // min block size in samples
    public final int b; // max block size in samples
    public final int c; // min frame size
    public final int d; // max frame size
    public final int e; // sample rate
    public final int f; // sample rate lookup key
    public final int g; // channels
    public final int h; // bits per sample
    public final int i; // bits per sample lookup key
    public final long j; // total samples
    public final FlacStreamMetadata.SeekTable k;
    public final Object l; // metadata
    private final FlacStreamMetadata parsed;

    /** Parses the STREAMINFO block at offset of data. */
    public r(byte[] data, int offset, int unused) {
        this(new FlacStreamMetadata(data, offset), null);
    }

    public r(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample,
            long totalSamples, FlacStreamMetadata.SeekTable seekTable, Metadata metadata) {
        this(new FlacStreamMetadata(minBlockSize, maxBlockSize, minFrameSize, maxFrameSize, sampleRate, channels, bitsPerSample, totalSamples, new ArrayList<>(), new ArrayList<>())
                .copyWithSeekTable(seekTable), metadata);
    }

    private r(FlacStreamMetadata parsed, Metadata metadata) {
        this.parsed = parsed;
        this.a = parsed.minBlockSizeSamples;
        this.b = parsed.maxBlockSizeSamples;
        this.c = parsed.minFrameSize;
        this.d = parsed.maxFrameSize;
        this.e = parsed.sampleRate;
        this.f = parsed.sampleRateLookupKey;
        this.g = parsed.channels;
        this.h = parsed.bitsPerSample;
        this.i = parsed.bitsPerSampleLookupKey;
        this.j = parsed.totalSamples;
        this.k = parsed.seekTable;
        this.l = metadata;
    }

    /** The audio format of the stream; streamInfo is the stream marker and STREAMINFO block. */
    public Format f(byte[] streamInfo, Metadata id3Metadata) {
        return parsed.getFormat(streamInfo, id3Metadata);
    }
}
