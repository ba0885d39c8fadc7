package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SlotKey extends GraphFactory {

    public static final SlotKey RENDERER = new SlotKey("RENDERER");
    public static final SlotKey SIGNALS = new SlotKey("SIGNALS");

    public SlotKey(Object... inputs) {
        super(inputs);
    }
}
