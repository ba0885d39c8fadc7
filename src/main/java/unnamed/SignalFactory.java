package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalFactory extends GraphFactory {

    public SignalFactory(Object... inputs) {
        super(inputs);
    }
}
