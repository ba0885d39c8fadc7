package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StorageSignalFactory extends GraphFactory {

    public StorageSignalFactory(Object... inputs) {
        super(inputs);
    }
}
