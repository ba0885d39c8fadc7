package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PrivacySources extends GraphFactory {

    public static final PrivacySources INSTANCE = new PrivacySources("INSTANCE");

    public PrivacySources(Object... inputs) {
        super(inputs);
    }
}
