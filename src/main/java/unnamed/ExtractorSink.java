package unnamed;

/** Receives the tracks that an extractor finds; handed on to the section readers. */
public interface ExtractorSink {
}
