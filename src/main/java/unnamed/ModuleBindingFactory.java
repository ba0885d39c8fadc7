package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ModuleBindingFactory extends GraphFactory {

    public ModuleBindingFactory(Object... inputs) {
        super(inputs);
    }
}
