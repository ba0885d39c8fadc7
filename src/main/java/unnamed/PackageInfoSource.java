package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PackageInfoSource extends GraphFactory {

    public PackageInfoSource(Object... inputs) {
        super(inputs);
    }
}
