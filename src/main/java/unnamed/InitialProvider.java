package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class InitialProvider extends GraphFactory {

    public static final InitialProvider INSTANCE = new InitialProvider("INSTANCE");

    public InitialProvider(Object... inputs) {
        super(inputs);
    }
}
