package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class EmptyHolder extends GraphFactory {

    public EmptyHolder(Object... inputs) {
        super(inputs);
    }
}
