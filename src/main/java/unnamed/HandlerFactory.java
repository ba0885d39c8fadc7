package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HandlerFactory extends GraphFactory {

    public HandlerFactory(Object... inputs) {
        super(inputs);
    }
}
