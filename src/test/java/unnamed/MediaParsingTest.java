package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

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
}
