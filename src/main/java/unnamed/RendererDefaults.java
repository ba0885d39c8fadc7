package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererDefaults extends GraphFactory implements ConstantProvider {

    public static final ConstantProvider FACTORY = new RendererDefaults("FACTORY");
    public static final RendererDefaults INSTANCE = new RendererDefaults("INSTANCE");

    public RendererDefaults(Object... inputs) {
        super(inputs);
    }
}
