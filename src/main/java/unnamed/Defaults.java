package unnamed;

/** A factory of the ad request graphs: its value is made from its inputs (see GraphFactory). */
public class Defaults extends GraphFactory {

    public static final SettingsProvider2 DEFAULT_SETTINGS = new SettingsProvider2("DEFAULT_SETTINGS");
    public static final PolicyFactory INSTANCE = new PolicyFactory("INSTANCE");
    public static final Defaults SHARED_FACTORY = new Defaults("SHARED_FACTORY");

    public Defaults(Object... inputs) {
        super(inputs);
    }
}
