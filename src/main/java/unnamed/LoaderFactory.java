package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LoaderFactory extends GraphFactory {

    public LoaderFactory(Object... inputs) {
        super(inputs);
    }
}
