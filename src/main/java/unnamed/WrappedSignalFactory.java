package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class WrappedSignalFactory extends GraphFactory {

    public WrappedSignalFactory(Object... inputs) {
        super(inputs);
    }
}
