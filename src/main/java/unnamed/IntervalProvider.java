package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class IntervalProvider extends GraphFactory {

    public IntervalProvider(Object... inputs) {
        super(inputs);
    }
}
