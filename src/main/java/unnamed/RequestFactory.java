package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RequestFactory extends GraphFactory {

    public RequestFactory(Object... inputs) {
        super(inputs);
    }
}
