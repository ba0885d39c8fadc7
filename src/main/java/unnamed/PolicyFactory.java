package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PolicyFactory extends GraphFactory {

    public PolicyFactory(Object... inputs) {
        super(inputs);
    }
}
