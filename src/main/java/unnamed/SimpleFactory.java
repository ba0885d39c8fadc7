package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SimpleFactory extends GraphFactory {

    public SimpleFactory(Object... inputs) {
        super(inputs);
    }
}
