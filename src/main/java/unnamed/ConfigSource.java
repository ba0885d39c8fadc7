package unnamed;

/** The ad SDK's current settings, as a binding that gives itself. */
public interface ConfigSource extends ValueSource {

    Object current();
}
