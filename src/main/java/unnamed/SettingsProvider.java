package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SettingsProvider extends GraphFactory {

    public SettingsProvider(Object... inputs) {
        super(inputs);
    }
}
