/*
 * Runs three media parsing pieces against hand-built bytes, so each expected number can be traced
 * from the input alone. The pieces are a seek map from times to byte positions, a transport-stream
 * section reader that rejoins a section split over two payloads and checks its CRC, and an Ogg
 * FLAC reader. The FLAC reader is fed a mapping header, a seek table and one audio frame, and the
 * test then reads the format and seeker it set up.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import io.bidmachine.media3.exoplayer.source.u0;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The media parsers: seek maps, TS sections and Ogg-FLAC packets. */
@RunWith(RobolectricTestRunner.class)
public class MediaParsingTest {

    @Test
    public void seekMapPairsTheTimesAroundTheRequestAndStartsAtZero() {
        // The first array holds positions and the second times, as the SeekPoint(time, position)
        // pairs below show: time 100 pairs with position 10.
        TimeSeekMap map = new TimeSeekMap(new long[] {10, 20, 30}, new long[] {100, 200, 300}, 400);
        // 150 lies between times 100 and 200, so the pair brackets it with the points on either
        // side.
        SeekPoints between = map.getSeekPoints(150);
        assertEquals(new SeekPoint(100, 10), between.first);
        assertEquals(new SeekPoint(200, 20), between.second);
        // times start after 0, so a point at 0 comes first
        assertEquals(new SeekPoint(0, 0), map.getSeekPoints(50).first);
        // 300 equals a stored time, so one point serves as both halves of the pair.
        SeekPoints exact = map.getSeekPoints(300);
        assertSame(exact.first, exact.second);
        assertEquals(30, exact.first.position);

        // With no entries the map reports itself unseekable and answers any request with the
        // shared zero point.
        TimeSeekMap empty = new TimeSeekMap(new long[0], new long[0], 0);
        assertFalse(empty.isSeekable());
        assertSame(SeekPoint.ZERO, empty.getSeekPoints(5).first);
    }

    /**
     * Builds a 16-byte PAT section. 0xB0 0x0D sets the syntax bit and a section length of 13,
     * which counts the 5 header bytes, one 4-byte program entry and the 4 CRC bytes that follow
     * the length field; 0xE0 0x20 masked with 0x1FFF gives program map PID 0x20.
     */
    private static byte[] patSection() {
        byte[] section = {0x00, (byte) 0xB0, 0x0D, 0x00, 0x01, (byte) 0xC1, 0x00, 0x00, 0x00, 0x01, (byte) 0xE0, 0x20, 0, 0, 0, 0};
        int crc = Checksums.crc32(0, 12, -1, section);
        // The CRC is stored big-endian: i = 0 puts bits 24 to 31 in byte 12 and i = 3 puts the low
        // byte in byte 15.
        for (int i = 0; i < 4; i++) {
            section[12 + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return section;
    }

    /**
     * Feeds the section to a reader as two payloads cut at split, and returns every section the
     * reader hands on to its handler.
     */
    private static List<byte[]> readSections(byte[] section, int split) {
        List<byte[]> sections = new ArrayList<>();
        TsSectionReader reader = new TsSectionReader(new SectionHandler() {
            @Override
            public void init(TimestampSource timestampSource, ExtractorSink sink, io.bidmachine.media3.extractor.ts.f0 idGenerator) {
            }

            @Override
            public void consume(ParsableByteArray data) {
                // Copies only the unread span from position to limit, since the array behind the
                // ParsableByteArray may hold more.
                sections.add(Arrays.copyOfRange(data.getData(), data.getPosition(), data.limit()));
            }
        });
        // The handler ignores what init passes it, so nulls do here.
        reader.init(null, null, null);
        // The first payload gets one leading zero byte, the pointer field of a TS payload that
        // starts a section; zero means the section begins right after it. That call passes 1,
        // while the continuation passes 0 and has no pointer byte.
        byte[] first = new byte[split + 1];
        System.arraycopy(section, 0, first, 1, split);
        reader.consume(1, new ParsableByteArray(first));
        reader.consume(0, new ParsableByteArray(Arrays.copyOfRange(section, split, section.length)));
        return sections;
    }

    @Test
    public void sectionsAreJoinedAcrossPacketsAndCheckedByCrc() {
        byte[] section = patSection();
        // With split 7 the first payload holds bytes 0 to 6 after the pointer and the second holds
        // bytes 7 to 15, so the reader must join them before the declared length is met.
        List<byte[]> read = readSections(section, 7);
        assertEquals(1, read.size());
        // the CRC is cut off
        assertEquals(Arrays.toString(Arrays.copyOf(section, 12)), Arrays.toString(read.get(0)));

        // Flipping one bit of the program number leaves the stored CRC stale, so the section is
        // dropped instead of passed on.
        section[9] ^= 1;
        assertEquals(0, readSections(section, 7).size());
    }

    /**
     * Narrows each int to a byte, so values above 0x7F and characters can be listed without casts.
     */
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    @Test
    public void oggFlacHeadersGiveTheFormatAndSeekerThenFramesTheirSamples() {
        // The 51 bytes are the 17-byte mapping header plus a 34-byte STREAMINFO body. In the 18
        // STREAMINFO bytes copied below, 0x1000 twice gives 4096 and the 20 bits 0x0AC44 give
        // 44100 Hz. The next 3 bits, 001, give 2 channels, the next 5, 01111, give 16 bits, and
        // the 36-bit 0x0006BAA8 gives 441000 samples. The 16 bytes left uncopied stay zero.
        byte[] header = new byte[51];
        // Mapping header: 0x7F and FLAC, version 1.0, a big-endian count of 2 header packets, the
        // fLaC marker, then a metadata block header of type 0 and length 34.
        System.arraycopy(bytes(0x7F, 'F', 'L', 'A', 'C', 1, 0, 0, 2, 'f', 'L', 'a', 'C', 0, 0, 0, 34), 0, header, 0, 17);
        // STREAMINFO: blocks of 4096, 44100 Hz, 2 channels, 16 bits, 441000 samples
        System.arraycopy(bytes(0x10, 0, 0x10, 0, 0, 0, 0, 0, 0, 0, 0x0A, 0xC4, 0x42, 0xF0, 0, 0x06, 0xBA, 0xA8), 0, header, 17, 18);
        // A SEEKTABLE block of type 3 and length 18, exactly one 18-byte seek point. Byte 19 is
        // the low byte of the point's 8-byte offset field, bytes 12 to 19, so the offset is 0x40 =
        // 64, while the sample number and count stay zero.
        byte[] seekTable = new byte[22];
        System.arraycopy(bytes(3, 0, 0, 18), 0, seekTable, 0, 4);
        seekTable[19] = 0x40;

        VorbisReader reader = new VorbisReader(0);
        // Header packets return -1; only the audio frame returns a sample count.
        assertEquals(-1, reader.consume(new ParsableByteArray(header), 0));
        assertEquals(-1, reader.consume(new ParsableByteArray(seekTable), 51));
        // 0xFF 0xF8 is the FLAC frame sync, and 0xC9 holds block size key 12, giving 256 << (12 -
        // 8) = 4096, plus sample rate key 9.
        assertEquals(4096, reader.consume(new ParsableByteArray(bytes(0xFF, 0xF8, 0xC9, 0x08, 0x00)), 500));

        // The container type is Ogg even though the samples are FLAC; the rate and channel count
        // match the STREAMINFO decoded above.
        Format format = (Format) reader.setup.format;
        assertEquals("audio/ogg", format.containerMimeType);
        assertEquals(44100, format.sampleRate);
        assertEquals(2, format.channelCount);
        u0 seeker = (u0) reader.setup.seeker;
        // 500 is the second argument passed with the frame packet.
        assertEquals(500, seeker.a_4);
        // 64 is the offset written at seekTable[19].
        assertEquals(64, seeker.d.pointOffsets[0]);

        // block size key 6: the size follows the coded frame number
        assertEquals(32, reader.f(new ParsableByteArray(bytes(0xFF, 0xF8, 0x69, 0x08, 0x00, 0x1F))));
        // In the input above, 0x08 is the channel and sample-size byte and 0x00 the one-byte frame
        // number, and the next byte, 0x1F, holds the size less one, so 31 + 1 = 32. These bytes
        // lack the 0xFF 0xF8 sync, and -1 is expected.
        assertEquals(-1, reader.f(new ParsableByteArray(bytes(0x12, 0x34, 0x56))));
    }
}
