package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererFactory extends GraphFactory {

    public RendererFactory(Object... inputs) {
        super(inputs);
    }
}
