package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ConsentSources extends GraphFactory {

    public static final ConsentSources INSTANCE = new ConsentSources("INSTANCE");

    public ConsentSources(Object... inputs) {
        super(inputs);
    }
}
