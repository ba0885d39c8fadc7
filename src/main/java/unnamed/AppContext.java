package unnamed;

/** The module of an app-open graph that holds what it knows of the app. */
public final class AppContext extends GraphFactory {

    public final ContextInfo contextInfo;

    public AppContext(ContextInfo contextInfo) {
        super(0, contextInfo);
        this.contextInfo = contextInfo;
    }
}
