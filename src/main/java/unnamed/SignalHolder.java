package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalHolder extends GraphFactory {

    public SignalHolder(Object... inputs) {
        super(inputs);
    }
}
