package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RequestBuilderFactory extends GraphFactory {

    public RequestBuilderFactory(Object... inputs) {
        super(inputs);
    }
}
