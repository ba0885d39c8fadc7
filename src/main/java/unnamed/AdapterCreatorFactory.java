package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdapterCreatorFactory extends GraphFactory {

    public AdapterCreatorFactory(Object... inputs) {
        super(inputs);
    }
}
