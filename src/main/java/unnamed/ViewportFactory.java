package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewportFactory extends GraphFactory {

    public ViewportFactory(Object... inputs) {
        super(inputs);
    }
}
