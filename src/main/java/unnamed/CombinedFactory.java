package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class CombinedFactory extends GraphFactory {

    public CombinedFactory(Object... inputs) {
        super(inputs);
    }
}
