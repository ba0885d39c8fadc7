package unnamed;

/** A factory of the ad request graphs: each get() makes the value from the inputs' values. */
public interface Factory extends ValueFactory, ValueSource {
}
