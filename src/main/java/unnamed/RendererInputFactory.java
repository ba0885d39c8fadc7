package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererInputFactory extends GraphFactory {

    public RendererInputFactory(Object... inputs) {
        super(inputs);
    }
}
