package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StateProvider extends GraphFactory {

    public StateProvider(Object... inputs) {
        super(inputs);
    }
}
