package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StubProvider extends GraphFactory {

    public static final StubProvider INSTANCE = new StubProvider("INSTANCE");

    public StubProvider(Object... inputs) {
        super(inputs);
    }
}
