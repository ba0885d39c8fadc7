package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class InstanceHolder extends GraphFactory {

    public static final InstanceHolder EMPTY = new InstanceHolder("EMPTY");

    public InstanceHolder(Object... inputs) {
        super(inputs);
    }
}
