package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class LoaderAssemblyFactory extends GraphFactory {

    public LoaderAssemblyFactory(Object... inputs) {
        super(inputs);
    }
}
