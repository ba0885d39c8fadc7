package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalRequestFactory extends GraphFactory {

    public SignalRequestFactory(Object... inputs) {
        super(inputs);
    }
}
