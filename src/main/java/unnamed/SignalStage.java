package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalStage extends GraphFactory {

    public static final SignalStage RENDERER = new SignalStage("RENDERER");
    public static final SignalStage SIGNALS = new SignalStage("SIGNALS");

    public SignalStage(Object... inputs) {
        super(inputs);
    }
}
