package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StorageSource extends GraphFactory {

    public StorageSource(Object... inputs) {
        super(inputs);
    }
}
