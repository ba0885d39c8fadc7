package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class IdentityProvider extends GraphFactory {

    public IdentityProvider(Object... inputs) {
        super(inputs);
    }
}
