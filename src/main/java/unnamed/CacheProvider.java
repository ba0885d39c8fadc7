package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CacheProvider extends GraphFactory {

    public CacheProvider(Object... inputs) {
        super(inputs);
    }
}
