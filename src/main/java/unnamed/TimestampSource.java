package unnamed;

/** Adjusts the timestamps of a stream; handed on to the section readers. */
public interface TimestampSource {
}
