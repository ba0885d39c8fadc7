package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class StorageProvider extends GraphFactory {

    public StorageProvider(Object... inputs) {
        super(inputs);
    }
}
