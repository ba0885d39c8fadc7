package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererPairFactory extends GraphFactory {

    public RendererPairFactory(Object... inputs) {
        super(inputs);
    }
}
