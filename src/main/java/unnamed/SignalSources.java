package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalSources extends GraphFactory {

    public static final SignalSources INSTANCE = new SignalSources("INSTANCE");

    public SignalSources(Object... inputs) {
        super(inputs);
    }
}
