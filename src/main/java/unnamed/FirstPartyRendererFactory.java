package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class FirstPartyRendererFactory extends GraphFactory {

    public FirstPartyRendererFactory(Object... inputs) {
        super(inputs);
    }
}
