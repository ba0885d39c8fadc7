package unnamed;

/**
 * The mediator of an ad request graph: what the graph's aggregate binding makes from the
 * signal collector, the commands, the renderers, the network and the session it joins.
 */
public final class RenderController extends GraphNode {

    public RenderController(Object[] parts) {
        super("RenderController", 0, parts);
    }
}
