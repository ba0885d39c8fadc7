package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class NullProviders extends GraphFactory implements ConstantProvider {

    public static final ConstantProvider EMPTY = new NullProviders("EMPTY");

    public NullProviders(Object... inputs) {
        super(inputs);
    }
}
