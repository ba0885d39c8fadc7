package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalsDefaults extends GraphFactory {

    public static final SignalsDefaults INSTANCE = new SignalsDefaults("INSTANCE");

    public SignalsDefaults(Object... inputs) {
        super(inputs);
    }
}
