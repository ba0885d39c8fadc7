package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RendererFactories extends GraphFactory implements ExecutorFactory {

    public static final ExecutorFactory executorFactory = new RendererFactories("executorFactory");
    public static final RendererFactories rendererFactory = new RendererFactories("rendererFactory");

    public RendererFactories(Object... inputs) {
        super(inputs);
    }
}
