package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewFactory extends GraphFactory {

    public ViewFactory(Object... inputs) {
        super(inputs);
    }
}
