package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class IdentifierProvider extends GraphFactory {

    public IdentifierProvider(Object... inputs) {
        super(inputs);
    }
}
