package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ManagerFactory extends GraphFactory {

    public ManagerFactory(Object... inputs) {
        super(inputs);
    }
}
