package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class BufferProvider extends GraphFactory {

    public BufferProvider(Object... inputs) {
        super(inputs);
    }
}
