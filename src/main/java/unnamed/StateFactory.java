package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StateFactory extends GraphFactory {

    public StateFactory(Object... inputs) {
        super(inputs);
    }
}
