package unnamed;

/** A slot of a RingBuffer: its uptime, and the row that a segment sends for it (time first). */
public abstract class BufferSample {

    public long timestamp;

    public abstract Double[] toRow();
}
