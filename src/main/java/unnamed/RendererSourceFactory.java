package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererSourceFactory extends GraphFactory {

    public static final RendererSourceFactory INSTANCE = new RendererSourceFactory("INSTANCE");

    public RendererSourceFactory(Object... inputs) {
        super(inputs);
    }
}
