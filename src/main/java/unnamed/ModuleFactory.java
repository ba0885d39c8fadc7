package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ModuleFactory extends GraphFactory {

    public ModuleFactory(Object... inputs) {
        super(inputs);
    }
}
