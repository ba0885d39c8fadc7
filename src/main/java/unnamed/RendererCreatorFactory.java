package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererCreatorFactory extends GraphFactory {

    public RendererCreatorFactory(Object... inputs) {
        super(inputs);
    }
}
