package unnamed;

/** The configuration of an ad graph. */
public final class AdConfig {
}
