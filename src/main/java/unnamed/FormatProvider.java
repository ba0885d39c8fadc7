package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class FormatProvider extends GraphFactory {

    public FormatProvider(Object... inputs) {
        super(inputs);
    }
}
