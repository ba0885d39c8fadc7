package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ValueDefaults extends GraphFactory {

    public static final ValueDefaults INSTANCE = new ValueDefaults("INSTANCE");

    public ValueDefaults(Object... inputs) {
        super(inputs);
    }
}
