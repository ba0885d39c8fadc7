package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererAssemblyFactory extends GraphFactory {

    public RendererAssemblyFactory(Object... inputs) {
        super(inputs);
    }
}
