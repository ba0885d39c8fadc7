package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HostModule extends GraphFactory {

    public HostModule(Object... inputs) {
        super(inputs);
    }
}
