package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SharedCacheFactory extends GraphFactory {

    public static final SharedCacheFactory INSTANCE = new SharedCacheFactory("INSTANCE");

    public SharedCacheFactory(Object... inputs) {
        super(inputs);
    }
}
