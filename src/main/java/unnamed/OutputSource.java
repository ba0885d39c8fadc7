package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class OutputSource extends GraphFactory {

    public OutputSource(Object... inputs) {
        super(inputs);
    }
}
