package unnamed;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.avi.AviExtractor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * AviExtractor's chunk readers, which it keeps in a private field of its package-private ChunkReader
 * class with no public accessor; read by reflection.
 */
final class AviChunkReaders {
    private AviChunkReaders() {
    }

    static int count(AviExtractor avi) {
        return ((Object[]) FieldReader.read(avi, "chunkReaders")).length;
    }

    /** Reader {@code index}'s seek points for {@code timeUs}; a missing index throws ArrayIndexOutOfBoundsException. */
    static SeekMap.SeekPoints seekPoints(AviExtractor avi, int index, long timeUs) {
        Object reader = ((Object[]) FieldReader.read(avi, "chunkReaders"))[index];
        try {
            Method method = reader.getClass().getDeclaredMethod("getSeekPoints", long.class);
            method.setAccessible(true);
            return (SeekMap.SeekPoints) method.invoke(reader, timeUs);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
