package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PlatformDefaults extends GraphFactory implements ConstantProvider {

    public static final ConstantProvider NONE = new PlatformDefaults("NONE");

    public PlatformDefaults(Object... inputs) {
        super(inputs);
    }
}
