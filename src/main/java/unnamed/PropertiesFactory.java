package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class PropertiesFactory extends GraphFactory {

    public PropertiesFactory(Object... inputs) {
        super(inputs);
    }
}
