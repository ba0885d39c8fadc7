package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalType extends GraphFactory {

    public static final SignalType RENDERER = new SignalType("RENDERER");
    public static final SignalType SIGNALS = new SignalType("SIGNALS");

    public SignalType(Object... inputs) {
        super(inputs);
    }
}
