package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class OptionsModule extends GraphFactory {

    public OptionsModule(Object... inputs) {
        super(inputs);
    }
}
