package unnamed;

/** The settings of an ad graph. */
public final class AdSettings {
}
