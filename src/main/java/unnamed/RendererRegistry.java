package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererRegistry extends GraphFactory {

    public RendererRegistry(Object... inputs) {
        super(inputs);
    }
}
