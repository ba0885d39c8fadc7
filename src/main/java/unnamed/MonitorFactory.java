package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class MonitorFactory extends GraphFactory {

    public MonitorFactory(Object... inputs) {
        super(inputs);
    }
}
