package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ModuleDataStore extends GraphFactory {

    public ModuleDataStore(Object... inputs) {
        super(inputs);
    }
}
