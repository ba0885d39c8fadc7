package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ClockDefaults extends GraphFactory {

    public static final ClockDefaults INSTANCE = new ClockDefaults("INSTANCE");

    public ClockDefaults(Object... inputs) {
        super(inputs);
    }
}
