package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SubcomponentFactory extends GraphFactory {

    public SubcomponentFactory(Object... inputs) {
        super(inputs);
    }
}
