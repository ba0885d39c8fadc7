package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RequestSignalFactory extends GraphFactory {

    public RequestSignalFactory(Object... inputs) {
        super(inputs);
    }
}
