package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class ObserverFactory extends GraphFactory {

    public ObserverFactory(Object... inputs) {
        super(inputs);
    }
}
