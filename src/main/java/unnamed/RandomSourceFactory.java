package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class RandomSourceFactory extends GraphFactory {

    public static final RandomSourceFactory INSTANCE = new RandomSourceFactory("INSTANCE");

    public RandomSourceFactory(Object... inputs) {
        super(inputs);
    }
}
