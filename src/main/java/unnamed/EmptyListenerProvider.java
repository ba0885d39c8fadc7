package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class EmptyListenerProvider extends GraphFactory {

    public EmptyListenerProvider(Object... inputs) {
        super(inputs);
    }
}
