package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalCollectorFactory extends GraphFactory {

    public SignalCollectorFactory(Object... inputs) {
        super(inputs);
    }
}
