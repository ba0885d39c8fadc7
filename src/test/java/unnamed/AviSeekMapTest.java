/*
 * Builds a minimal AVI file in memory with chunk, ints and cc, and feeds it to ExoPlayer's
 * AviExtractor until the extractor publishes its seek map. It then builds AviSeekMap from the
 * extractor and that map's duration and compares its seek points with the library's. Reads restart
 * at whatever position the extractor asks for, so the index that follows the movi list can be
 * reached.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.DummyTrackOutput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.avi.AviExtractor;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A real AviExtractor reads a two-frame, two-key-frame AVI stream; AviSeekMap over it finds the key frames. */
@RunWith(RobolectricTestRunner.class)
public class AviSeekMapTest {
    @Test
    public void seekPointsComeFromTheExtractorsChunkReaders() throws Exception {
        // The header list holds a main header and one stream list: a video stream header and a
        // format chunk tagged H264. All numbers are written little-endian, as RIFF requires.
        byte[] hdrl = chunk("LIST", cc("hdrl"), chunk("avih", ints(1_000_000, 0, 0, 0x10, 2, 0, 1, 0, 0, 0, 0, 0, 0, 0)),
                chunk("LIST", cc("strl"), chunk("strh", cc("vids"), ints(0, 0, 0, 0, 1, 1, 0, 2, 0, 0, 0, 0, 0)),
                        chunk("strf", ints(40, 16, 16, 0), cc("H264"), ints(0, 0, 0, 0, 0))));
        // The file is the RIFF header, the header list, a movi list with two 4-byte 00dc data
        // chunks, and an idx1 index with one entry per chunk: a fourcc and three ints each.
        byte[] avi = chunk("RIFF", cc("AVI "), hdrl,
                chunk("LIST", cc("movi"), chunk("00dc", ints(7)), chunk("00dc", ints(8))),
                chunk("idx1", cc("00dc"), ints(0x10, 4, 4), cc("00dc"), ints(0x10, 16, 4)));
        AviExtractor extractor = new AviExtractor();
        SeekMap[] libraryMap = new SeekMap[1];
        extractor.init(new ExtractorOutput() {
            public TrackOutput track(int id, int type) { return new DummyTrackOutput(); }
            public void endTracks() { }
            public void seekMap(SeekMap map) { libraryMap[0] = map; }
        });
        // When read returns RESULT_SEEK, the extractor leaves the position it wants in this
        // holder.
        PositionHolder seek = new PositionHolder();
        ExtractorInput input = input(avi, 0);
        // Loops until seekMap has been called; each RESULT_SEEK reopens the input at
        // seek.position, because the wrapped stream cannot move backwards.
        while (libraryMap[0] == null) {
            if (extractor.read(input, seek) == Extractor.RESULT_SEEK) {
                input = input(avi, seek.position);
            }
        }
        // The duration is taken from the library's map, so both maps answer the same query at
        // 1,000,000 microseconds.
        SeekMap.SeekPoints points = new AviSeekMap(extractor, libraryMap[0].getDurationUs()).getSeekPoints(1_000_000);
        // Worked: the RIFF id, size and "AVI " take 12 bytes, then comes hdrl, then 24 more. Those
        // are the movi list's id, size and "movi" (12) plus the first 00dc chunk's 8-byte header
        // and 4-byte body (12).
        assertEquals(12 + hdrl.length + 24, points.first.position); // the second "00dc" chunk
        assertEquals(libraryMap[0].getSeekPoints(1_000_000), points);
    }

    /**
     * The stream skips the first position bytes, and DefaultExtractorInput is told the same
     * starting offset and the total length, so the positions it reports match the whole file.
     */
    private static ExtractorInput input(byte[] data, long position) {
        ByteArrayInputStream in = new ByteArrayInputStream(data, (int) position, data.length - (int) position);
        return new DefaultExtractorInput((b, off, len) -> {
            int n = in.read(b, off, len);
            // ByteArrayInputStream signals the end with -1, which becomes the
            // C.RESULT_END_OF_INPUT the extractor expects.
            return n < 0 ? C.RESULT_END_OF_INPUT : n;
        }, position, data.length);
    }

    /**
     * Writes a four-byte id, then the body length as a little-endian int, then the body; the
     * length counts only the body, not the 8-byte header.
     */
    private static byte[] chunk(String id, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.writeBytes(part);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(cc(id));
        out.writeBytes(ints(body.size()));
        out.writeBytes(body.toByteArray());
        return out.toByteArray();
    }

    /**
     * Four bytes per value, little-endian, so ints(7) gives the bytes 07 00 00 00.
     */
    private static byte[] ints(int... values) {
        ByteBuffer buffer = ByteBuffer.allocate(4 * values.length).order(ByteOrder.LITTLE_ENDIAN);
        for (int value : values) {
            buffer.putInt(value);
        }
        return buffer.array();
    }

    /**
     * Four-character codes are written as raw ASCII; "AVI " keeps its trailing space so it stays
     * four bytes long.
     */
    private static byte[] cc(String fourcc) {
        return fourcc.getBytes(StandardCharsets.US_ASCII);
    }
}
