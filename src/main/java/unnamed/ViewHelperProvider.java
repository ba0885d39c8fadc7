package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewHelperProvider extends GraphFactory {

    public ViewHelperProvider(Object... inputs) {
        super(inputs);
    }
}
