package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AdRequestFactory extends GraphFactory {

    public AdRequestFactory(Object... inputs) {
        super(inputs);
    }
}
