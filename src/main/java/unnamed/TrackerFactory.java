package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TrackerFactory extends GraphFactory {

    public TrackerFactory(Object... inputs) {
        super(inputs);
    }
}
