package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LoaderProvider extends GraphFactory {

    public LoaderProvider(Object... inputs) {
        super(inputs);
    }
}
