package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class FirstPartyComponentFactory extends GraphFactory {

    public FirstPartyComponentFactory(Object... inputs) {
        super(inputs);
    }
}
