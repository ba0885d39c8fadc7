package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * A value made by a factory of the ad request graphs: which factory and kind made it, and the
 * values of the inputs that it was made from.
 */
public class GraphNode {

    public final String factory;
    public final int kind;
    public final List<Object> parts;

    public GraphNode(String factory, int kind, Object[] parts) {
        this.factory = factory;
        this.kind = kind;
        this.parts = Arrays.asList(parts);
    }

    @Override
    public String toString() {
        return factory + "#" + kind;
    }
}
