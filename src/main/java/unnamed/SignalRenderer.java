package unnamed;

/** The renderer of a signal request: what it joins, from the collected signals to the renderer inputs. */
public final class SignalRenderer extends GraphNode {

    public SignalRenderer(Object[] parts) {
        super("SignalRenderer", 0, parts);
    }
}
