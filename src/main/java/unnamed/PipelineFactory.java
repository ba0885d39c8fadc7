package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PipelineFactory extends GraphFactory {

    public PipelineFactory(Object... inputs) {
        super(inputs);
    }
}
