package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class TokenDefaults extends GraphFactory {

    public static final TokenDefaults INSTANCE = new TokenDefaults("INSTANCE");

    public TokenDefaults(Object... inputs) {
        super(inputs);
    }
}
