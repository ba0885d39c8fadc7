package unnamed;

/** The module of an app-open graph that holds the settings of its scope. */
public final class AppScope extends GraphFactory {

    public final Settings settings;

    public AppScope(Settings settings) {
        super(0, settings);
        this.settings = settings;
    }
}
