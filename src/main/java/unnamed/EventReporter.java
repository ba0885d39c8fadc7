package unnamed;

/** The part that reports the events of an ad component (what its provider gives). */
public interface EventReporter {
}
