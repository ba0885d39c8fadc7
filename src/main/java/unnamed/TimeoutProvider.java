package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TimeoutProvider extends GraphFactory {

    public TimeoutProvider(Object... inputs) {
        super(inputs);
    }
}
