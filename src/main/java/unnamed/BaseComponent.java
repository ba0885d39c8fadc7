package unnamed;

/**
 * The base of the ad request graphs. Each graph answers the accessors of its own bindings; one
 * that a graph does not bind gives null.
 */
public abstract class BaseComponent {

    public RenderController getRenderer() {
        return null;
    }

    public ComponentConfig getConfig() {
        return null;
    }

    public ComponentClock getClock() {
        return null;
    }

    public RenderController getConfigProvider() {
        return null;
    }

    public ContextInfo getAppContext() {
        return null;
    }

    public Settings getSettings() {
        return null;
    }
}
