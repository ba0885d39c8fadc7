package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SettingsFactory extends GraphFactory {

    public SettingsFactory(Object... inputs) {
        super(inputs);
    }
}
