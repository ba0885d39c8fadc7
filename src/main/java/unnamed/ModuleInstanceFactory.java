package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ModuleInstanceFactory extends GraphFactory {

    public ModuleInstanceFactory(Object... inputs) {
        super(inputs);
    }
}
