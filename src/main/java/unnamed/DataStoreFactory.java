package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class DataStoreFactory extends GraphFactory {

    public DataStoreFactory(Object... inputs) {
        super(inputs);
    }
}
