package unnamed;

/** The settings of an ad request graph's scope, by name. */
public final class Settings {

    public static final SignalsFactory SIGNALS_FACTORY = SignalsFactory.INSTANCE;

    public final java.util.Map<String, Object> values;

    public Settings(java.util.Map<String, Object> values) {
        this.values = values;
    }
}
