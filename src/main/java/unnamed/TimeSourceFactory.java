package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TimeSourceFactory extends GraphFactory {

    public static final TimeSourceFactory INSTANCE = new TimeSourceFactory("INSTANCE");

    public TimeSourceFactory(Object... inputs) {
        super(inputs);
    }
}
