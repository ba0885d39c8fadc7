package unnamed;

/** The generator of a signal request: made by the graph from the clock it reads. */
public final class SignalGenerator extends GraphNode implements SignalGeneratorInterface {

    public SignalGenerator(Object[] parts) {
        super("SignalGenerator", 0, parts);
    }
}
