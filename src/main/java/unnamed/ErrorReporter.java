package unnamed;

/** The part that reports the errors of an ad component (what its provider gives). */
public interface ErrorReporter {
}
