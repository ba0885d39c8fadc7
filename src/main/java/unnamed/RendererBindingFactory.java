package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererBindingFactory extends GraphFactory {

    public RendererBindingFactory(Object... inputs) {
        super(inputs);
    }
}
