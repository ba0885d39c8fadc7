package unnamed;

/** The source that a delegating object hands its work on to. */
public class DelegateSource {
}
