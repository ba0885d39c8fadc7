package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class SettingsProvider2 extends GraphFactory {

    public SettingsProvider2(Object... inputs) {
        super(inputs);
    }
}
