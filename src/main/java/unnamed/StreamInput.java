package unnamed;

/** A media stream being read: its reader, the read position from the start offset and the peek position. */
public final class StreamInput {
    public final StreamReader reader;
    public long position;
    public final long length;
    public int peekPosition;

    public StreamInput(StreamReader reader, long position, long length) {
        this.reader = reader;
        this.position = position;
        this.length = length;
    }
}
