package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RecordSource extends GraphFactory {

    public RecordSource(Object... inputs) {
        super(inputs);
    }
}
