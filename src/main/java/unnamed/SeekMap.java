package unnamed;

/** Maps a time in a media stream to the byte positions to seek to. */
public interface SeekMap {
    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    boolean isSeekable();
}
