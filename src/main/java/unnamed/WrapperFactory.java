package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class WrapperFactory extends GraphFactory {

    public WrapperFactory(Object... inputs) {
        super(inputs);
    }
}
