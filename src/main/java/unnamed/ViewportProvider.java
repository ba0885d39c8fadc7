package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewportProvider extends GraphFactory {

    public ViewportProvider(Object... inputs) {
        super(inputs);
    }
}
