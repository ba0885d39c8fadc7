package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalDefaults extends GraphFactory {

    public static final SignalDefaults collectorFactory = new SignalDefaults("collectorFactory");

    public SignalDefaults(Object... inputs) {
        super(inputs);
    }
}
