package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalFactories extends GraphFactory {

    public static final SignalFactories signalsFactory = new SignalFactories("signalsFactory");

    public SignalFactories(Object... inputs) {
        super(inputs);
    }
}
