package unnamed;

/** The generator of a signal request's signals. */
public interface SignalGeneratorInterface {
}
