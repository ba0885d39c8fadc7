package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalProvider extends GraphFactory {

    public SignalProvider(Object... inputs) {
        super(inputs);
    }

    /** The version parcel of the ad SDK that the graph is built for: the value of the first input. */
    public Object getVersionInfo() {
        return values()[0];
    }
}
