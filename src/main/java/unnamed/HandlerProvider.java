package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HandlerProvider extends GraphFactory {

    public HandlerProvider(Object... inputs) {
        super(inputs);
    }
}
