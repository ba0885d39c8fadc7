package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalProvider extends GraphFactory {

    public SignalProvider(Object... inputs) {
        super(inputs);
    }
}
