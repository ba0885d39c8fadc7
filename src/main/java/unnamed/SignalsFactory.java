package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SignalsFactory extends GraphFactory {

    public static final SignalsFactory INSTANCE = new SignalsFactory("INSTANCE");

    public SignalsFactory(Object... inputs) {
        super(inputs);
    }
}
