package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalTaskFactory extends GraphFactory {

    public SignalTaskFactory(Object... inputs) {
        super(inputs);
    }
}
