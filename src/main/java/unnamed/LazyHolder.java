package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LazyHolder extends GraphFactory {

    public static final LazyHolder INSTANCE = new LazyHolder("INSTANCE");

    public LazyHolder(Object... inputs) {
        super(inputs);
    }
}
