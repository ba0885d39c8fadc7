package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewportListenerProvider extends GraphFactory {

    public ViewportListenerProvider(Object... inputs) {
        super(inputs);
    }
}
