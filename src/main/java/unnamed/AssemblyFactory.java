package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class AssemblyFactory extends GraphFactory {

    public AssemblyFactory(Object... inputs) {
        super(inputs);
    }
}
