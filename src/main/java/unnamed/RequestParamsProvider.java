package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RequestParamsProvider extends GraphFactory {

    public RequestParamsProvider(Object... inputs) {
        super(inputs);
    }
}
