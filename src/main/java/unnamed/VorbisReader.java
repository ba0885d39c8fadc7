/*
 * Handles FLAC data in Ogg packets. The header step g builds stream info and the output format
 * from the first packet, and rebuilds the info plus a seeking track when a seek table block
 * arrives. It stops at the first packet starting with 0xFF, handing that track to setup as seeker.
 * f reads an audio frame's sample count, and e(true) clears the kept state.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacMetadataReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Arrays;

public final class VorbisReader extends io.bidmachine.media3.extractor.ogg.g {
    public io.bidmachine.media3.extractor.r vorbisInfo;
    public io.bidmachine.media3.exoplayer.source.u0 outputTrack;

    public VorbisReader(int i) {
        super(i);
    }

    @Override // io.bidmachine.media3.extractor.ogg.g
    public final void e(boolean z) {
        super.e(z);
        // With true, both are dropped, so the next g call rebuilds the stream info from its
        // packet.
        if (z) {
            this.vorbisInfo = null;
            this.outputTrack = null;
        }
    }

    @Override // io.bidmachine.media3.extractor.ogg.g
    public final long f(ParsableByteArray packet) {
        byte[] bArr = packet.getData();
        // A first byte other than 0xFF is not taken as an audio frame and yields -1.
        if (bArr[0] != -1) {
            return -1L;
        }
        // The block-size key is the high nibble of the third byte; 0x69 gives 6.
        int i = (bArr[2] & 255) >> 4;
        // Keys 6 and 7 keep the block size after the coded frame number, so the four fixed header
        // bytes and that number are skipped first.
        if (i == 6) {
            packet.skipBytes(4);
            packet.readUtf8EncodedLong();
        } else if (i == 7) {
            i = 7;
            packet.skipBytes(4);
            packet.readUtf8EncodedLong();
        }
        int samples = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, i);
        packet.setPosition(0);
        return samples;
    }

    @Override // io.bidmachine.media3.extractor.ogg.g
    public final boolean g(ParsableByteArray packet, long j, HeaderSetup setup) {
        byte[] bArr = packet.getData();
        io.bidmachine.media3.extractor.r rVar = this.vorbisInfo;
        if (rVar == null) {
            io.bidmachine.media3.extractor.r rVar2 = new io.bidmachine.media3.extractor.r(bArr, 17, 1);
            this.vorbisInfo = rVar2;
            Format format = rVar2.f(Arrays.copyOfRange(bArr, 9, packet.limit()), null);
            Format.Builder builder = format.buildUpon();
            builder.setContainerMimeType("audio/ogg");
            setup.format = builder.build();
            return true;
        }
        byte b = bArr[0];
        // The low seven bits give the metadata block type, so 0x83 still counts as 3, the seek
        // table block; other non-0xFF packets are skipped.
        if ((b & Byte.MAX_VALUE) != 3) {
            if (b != -1) {
                return true;
            }
            io.bidmachine.media3.exoplayer.source.u0 track = this.outputTrack;
            if (track != null) {
                track.a_4 = j;
                setup.seeker = track;
            }
            ((Format) setup.format).getClass();
            return false;
        }
        FlacStreamMetadata.SeekTable seekTable = FlacMetadataReader.readSeekTableMetadataBlock(packet);
        Metadata metadata = (Metadata) rVar.l;
        // A new info object is built from the old one's fields, this block's seek table and the
        // old metadata.
        io.bidmachine.media3.extractor.r rVar4 = new io.bidmachine.media3.extractor.r(rVar.a, rVar.b, rVar.c, rVar.d, rVar.e, rVar.g, rVar.h, rVar.j, seekTable, metadata);
        this.vorbisInfo = rVar4;
        io.bidmachine.media3.exoplayer.source.u0 track2 = new io.bidmachine.media3.exoplayer.source.u0();
        track2.c = rVar4;
        track2.d = seekTable;
        track2.a_4 = -1L;
        track2.b = -1L;
        this.outputTrack = track2;
        return true;
    }
}
