package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class OpsDefaults extends GraphFactory implements ConstantProvider {

    public static final ConstantProvider NONE = new OpsDefaults("NONE");

    public OpsDefaults(Object... inputs) {
        super(inputs);
    }
}
