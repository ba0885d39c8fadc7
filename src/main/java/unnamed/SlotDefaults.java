package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SlotDefaults extends GraphFactory {

    public static final PolicyFactory INSTANCE = new PolicyFactory("INSTANCE");

    public SlotDefaults(Object... inputs) {
        super(inputs);
    }
}
