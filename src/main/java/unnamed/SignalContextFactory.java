package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalContextFactory extends GraphFactory {

    public SignalContextFactory(Object... inputs) {
        super(inputs);
    }
}
