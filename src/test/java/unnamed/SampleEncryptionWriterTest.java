/*
 * Checks SampleEncryptionWriter on a video track with a single encryption box, writing through an
 * Output that only collects the bytes passed to sampleData. The test sets the writer's fragment
 * state directly, with one run of two samples and encryption switched on. It then writes one
 * sample's encryption data, steps through the run and resets the fragment.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fragmented MP4 track's encrypted samples get the signal byte, IV and subsample table. */
@RunWith(RobolectricTestRunner.class)
public class SampleEncryptionWriterTest {

    /**
     * Collects the byte-array sampleData chunks in order; format, metadata and the DataReader
     * overload are ignored, so only these bytes are checked.
     */
    static final class Output implements TrackOutput {
        final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        public void format(Format format) {}
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) { return 0; }
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            byte[] read = new byte[length];
            data.readBytes(read, 0, length);
            bytes.write(read, 0, length);
        }
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {}
    }

    @Test
    public void clearHeaderSizeGoesIntoTheSubsampleTable() {
        byte[] iv = {1, 2, 3, 4, 5, 6, 7, 8};
        // The 8-byte array goes in as the box's constant IV, with a per-sample IV size of 0.
        TrackEncryptionBox box = new TrackEncryptionBox(true, "cenc", 0, new byte[16], 0, 0, iv);
        Track track = new Track(1, C.TRACK_TYPE_VIDEO, 90000, 1000, 1_000_000L, new Format.Builder().build(),
                Track.TRANSFORMATION_NONE, new TrackEncryptionBox[]{box}, 4, null, null);
        Output output = new Output();
        SampleEncryptionWriter writer = new SampleEncryptionWriter(output, new TrackBundle(track), new SampleContext(0));
        writer.fragmentHolder.header = new SampleContext(0);
        // One run of two samples, so advanceSample can be traced across a run boundary.
        writer.fragmentHolder.runSampleCounts = new int[]{2};
        writer.encryptionEnabled = true;

        // The count returned equals the 17 bytes the output receives, and the whole sequence is
        // compared at once.
        assertEquals(17, writer.writeSampleEncryption(1000, 300));
        assertArrayEquals(new byte[]{(byte) 0x88, 1, 2, 3, 4, 5, 6, 7, 8, 0, 1, 1, 44, 0, 0, 3, (byte) 232},
                output.bytes.toByteArray());
        // The run holds two samples: the next one is still in it, the one after starts the next run.
        assertEquals(true, writer.advanceSample());
        assertEquals(false, writer.advanceSample());
        writer.resetFragment();
        // After resetFragment the same call writes nothing and returns 0.
        assertEquals(0, writer.writeSampleEncryption(1000, 300));
    }
}
