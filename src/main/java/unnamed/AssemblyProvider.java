package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AssemblyProvider extends GraphFactory {

    public AssemblyProvider(Object... inputs) {
        super(inputs);
    }
}
