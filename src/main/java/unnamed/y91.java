package unnamed;

/** The state that a suspended call keeps between resumptions. */
public final class y91 {
}
