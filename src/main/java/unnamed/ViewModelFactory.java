package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ViewModelFactory extends GraphFactory {

    public ViewModelFactory(Object... inputs) {
        super(inputs);
    }
}
