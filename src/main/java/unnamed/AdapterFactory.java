package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdapterFactory extends GraphFactory {

    public AdapterFactory(Object... inputs) {
        super(inputs);
    }
}
