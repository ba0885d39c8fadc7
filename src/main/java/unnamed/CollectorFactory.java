package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CollectorFactory extends GraphFactory {

    public CollectorFactory(Object... inputs) {
        super(inputs);
    }
}
