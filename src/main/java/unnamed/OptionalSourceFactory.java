package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class OptionalSourceFactory extends GraphFactory {

    public OptionalSourceFactory(Object... inputs) {
        super(inputs);
    }
}
