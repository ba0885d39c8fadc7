package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RequestComponentFactory extends GraphFactory {

    public RequestComponentFactory(Object... inputs) {
        super(inputs);
    }
}
