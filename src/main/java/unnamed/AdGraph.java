/*
 * Bundles the six inputs of an ad module into final fields that the constructor fills as given;
 * all three providers share the ValueProvider type, so only argument order tells them apart.
 */
package unnamed;

/** The inputs of an ad module: the context, its configuration and settings, and three providers. */
public final class AdGraph {
    public final ContextHolder contextHolder;
    public final AdConfig config;
    public final AdSettings settings;
    public final ValueProvider sourceProvider;
    public final ValueProvider stateProvider;
    public final ValueProvider sinkProvider;

    /**
     * None of the six arguments is checked for null.
     */
    public AdGraph(ContextHolder contextHolder, AdConfig config, AdSettings settings, ValueProvider sourceProvider,
            ValueProvider stateProvider, ValueProvider sinkProvider) {
        this.contextHolder = contextHolder;
        this.config = config;
        this.settings = settings;
        this.sourceProvider = sourceProvider;
        this.stateProvider = stateProvider;
        this.sinkProvider = sinkProvider;
    }
}
