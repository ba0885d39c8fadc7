package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PrimaryHandlers extends GraphFactory {

    public static final PrimaryHandlers INSTANCE = new PrimaryHandlers("INSTANCE");

    public PrimaryHandlers(Object... inputs) {
        super(inputs);
    }
}
