package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class InstanceWrapperFactory extends GraphFactory {

    public InstanceWrapperFactory(Object... inputs) {
        super(inputs);
    }
}
