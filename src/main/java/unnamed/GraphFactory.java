package unnamed;

/**
 * The base of the factories of the ad request graphs. A factory keeps its inputs and its kind; its
 * value is made from the inputs' values: an input that is a provider gives its value, anything
 * else (a module, a constant) stands as it is.
 */
public class GraphFactory implements Factory {

    public final int kind;
    public final Object[] inputs;

    public GraphFactory(int kind, Object... inputs) {
        this.kind = kind;
        this.inputs = inputs;
    }

    /** Inputs as the graphs pass them: a trailing int is the kind. */
    public GraphFactory(Object[] arguments) {
        int n = arguments.length;
        boolean kinded = n > 0 && arguments[n - 1] instanceof Integer;
        this.kind = kinded ? (Integer) arguments[n - 1] : 0;
        this.inputs = java.util.Arrays.copyOf(arguments, kinded ? n - 1 : n);
    }

    /** A binding of a parent component that gives a value named after it. */
    public static Factory binding(String name) {
        return new GraphFactory(0, name);
    }

    /** The values of the inputs, in order. */
    public final Object[] values() {
        Object[] values = new Object[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            values[i] = inputs[i] instanceof Provider ? ((Provider) inputs[i]).get() : inputs[i];
        }
        return values;
    }

    @Override
    public Object get() {
        return new GraphNode(getClass().getSimpleName(), kind, values());
    }
}
