package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ContextProvider extends GraphFactory {

    public ContextProvider(Object... inputs) {
        super(inputs);
    }
}
