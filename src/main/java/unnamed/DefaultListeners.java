package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class DefaultListeners extends GraphFactory {

    public static final DefaultListeners primary = new DefaultListeners("primary");

    public DefaultListeners(Object... inputs) {
        super(inputs);
    }
}
