package unnamed;

/** The configuration of a ConfigEntry. */
public interface EntryConfig {
}
