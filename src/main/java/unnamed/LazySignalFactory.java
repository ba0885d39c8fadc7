package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LazySignalFactory extends GraphFactory {

    public LazySignalFactory(Object... inputs) {
        super(inputs);
    }
}
