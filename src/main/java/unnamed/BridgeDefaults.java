package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class BridgeDefaults extends GraphFactory {

    public static final BridgeDefaults CONSENT = new BridgeDefaults("CONSENT");
    public static final BridgeDefaults HANDLER = new BridgeDefaults("HANDLER");

    public BridgeDefaults(Object... inputs) {
        super(inputs);
    }
}
