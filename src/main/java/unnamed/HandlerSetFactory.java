package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HandlerSetFactory extends GraphFactory {

    public HandlerSetFactory(Object... inputs) {
        super(inputs);
    }
}
