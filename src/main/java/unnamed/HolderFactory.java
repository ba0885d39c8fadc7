package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HolderFactory extends GraphFactory {

    public HolderFactory(Object... inputs) {
        super(inputs);
    }
}
