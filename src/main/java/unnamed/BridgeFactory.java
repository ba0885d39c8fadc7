package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class BridgeFactory extends GraphFactory {

    public BridgeFactory(Object... inputs) {
        super(inputs);
    }
}
