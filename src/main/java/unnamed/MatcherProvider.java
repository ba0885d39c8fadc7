package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class MatcherProvider extends GraphFactory {

    public MatcherProvider(Object... inputs) {
        super(inputs);
    }
}
