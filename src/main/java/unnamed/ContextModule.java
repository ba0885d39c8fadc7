package unnamed;

/** The module of an ad request graph that holds the settings it is built with. */
public final class ContextModule extends GraphFactory {

    public final ComponentConfig config;

    public ContextModule(ComponentConfig config) {
        super(0, config);
        this.config = config;
    }
}
