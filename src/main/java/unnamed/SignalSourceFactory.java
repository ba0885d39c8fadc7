package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalSourceFactory extends GraphFactory {

    public SignalSourceFactory(Object... inputs) {
        super(inputs);
    }
}
