package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The media parsers: seek maps, TS sections and Ogg-FLAC packets. */
public class MediaParsingTest {

    @Test
    public void seekMapPairsTheTimesAroundTheRequestAndStartsAtZero() {
        TimeSeekMap map = new TimeSeekMap(new long[] {10, 20, 30}, new long[] {100, 200, 300}, 400);
        SeekPoints between = map.getSeekPoints(150);
        assertEquals(new SeekPoint(100, 10), between.first);
        assertEquals(new SeekPoint(200, 20), between.second);
        // times start after 0, so a point at 0 comes first
        assertEquals(new SeekPoint(0, 0), map.getSeekPoints(50).first);
        SeekPoints exact = map.getSeekPoints(300);
        assertSame(exact.first, exact.second);
        assertEquals(30, exact.first.position);

        TimeSeekMap empty = new TimeSeekMap(new long[0], new long[0], 0);
        assertFalse(empty.isSeekable());
        assertSame(SeekPoint.ZERO, empty.getSeekPoints(5).first);
    }

    private static byte[] patSection() {
        byte[] section = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xE0, 0x20, 0, 0, 0, 0};
        int crc = Checksums.crc32(0, 12, -1, section);
        for (int i = 0; i < 4; i++) {
            section[12 + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return section;
    }

    private static List<byte[]> readSections(byte[] section, int split) {
        List<byte[]> sections = new ArrayList<>();
        TsSectionReader reader = new TsSectionReader(new SectionHandler() {
            @Override
            public void init(TimestampSource timestampSource, ExtractorSink sink, io.bidmachine.media3.extractor.ts.f0 idGenerator) {
            }

            @Override
            public void consume(ParsableByteArray data) {
                sections.add(Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit()));
            }
        });
        reader.init(null, null, null);
        byte[] first = new byte[split + 1];
        System.arraycopy(section, 0, first, 1, split);
        reader.consume(1, new ParsableByteArray(first));
        reader.consume(0, new ParsableByteArray(Arrays.copyOfRange(section, split, section.length)));
        return sections;
    }

    @Test
    public void sectionsAreJoinedAcrossPacketsAndCheckedByCrc() {
        byte[] section = patSection();
        List<byte[]> read = readSections(section, 7);
        assertEquals(1, read.size());
        // the CRC is cut off
        assertEquals(Arrays.toString(Arrays.copyOf(section, 12)), Arrays.toString(read.get(0)));

        section[9] ^= 1;
        assertEquals(0, readSections(section, 7).size());
    }
}
