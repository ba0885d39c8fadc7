package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class InstanceBoundFactory extends GraphFactory {

    public InstanceBoundFactory(Object... inputs) {
        super(inputs);
    }
}
