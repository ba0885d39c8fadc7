package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererHubFactory extends GraphFactory {

    public RendererHubFactory(Object... inputs) {
        super(inputs);
    }
}
