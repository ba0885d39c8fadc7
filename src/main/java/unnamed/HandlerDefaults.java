package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class HandlerDefaults extends GraphFactory {

    public static final HandlerDefaults INSTANCE = new HandlerDefaults("INSTANCE");

    public HandlerDefaults(Object... inputs) {
        super(inputs);
    }
}
