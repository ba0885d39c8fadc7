package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalListeners extends GraphFactory {

    public static final SignalListeners defaultListener = new SignalListeners("defaultListener");

    public SignalListeners(Object... inputs) {
        super(inputs);
    }
}
