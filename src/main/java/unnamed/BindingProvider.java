package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class BindingProvider extends GraphFactory {

    public BindingProvider(Object... inputs) {
        super(inputs);
    }
}
