package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TokenProvider extends GraphFactory {

    public TokenProvider(Object... inputs) {
        super(inputs);
    }
}
