package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SettingsModule extends GraphFactory {

    public SettingsModule(Object... inputs) {
        super(inputs);
    }
}
