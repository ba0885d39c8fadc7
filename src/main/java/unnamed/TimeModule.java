package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TimeModule extends GraphFactory {

    public TimeModule(Object... inputs) {
        super(inputs);
    }
}
