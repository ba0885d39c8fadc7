package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererSources extends GraphFactory {

    public static final RendererSources INSTANCE = new RendererSources("INSTANCE");

    public RendererSources(Object... inputs) {
        super(inputs);
    }
}
