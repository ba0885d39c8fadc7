package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdapterBinding extends GraphFactory {

    public AdapterBinding(Object... inputs) {
        super(inputs);
    }
}
