/*
 * Builds an AdComponent from fifteen injected sources, or, when created through the vararg
 * constructor, describes itself as a GraphNode instead. create reads each provider once per call,
 * so every call yields a new component built from the providers' current values. get picks between
 * the two paths by whether graph was set.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;

public final class ComponentFactory implements ComponentSource, Factory {

    public final EventBusProvider contextProvider;
    public final SignalProvider versionProvider;
    public final Provider loaderProvider;
    public final Provider cacheProvider;
    public final Provider executorProvider;
    public final Provider configProvider;
    public final Provider consentProvider;
    public final Provider reporterProvider;
    public final Provider networkProvider;
    public final TokenModule tokenProvider;
    public final Provider queueProvider;
    public final ClientModule clientProvider;
    public final Provider trackerProvider;
    public final Provider errorProvider;
    public final Provider stateProvider;
    /** The graph shape's inputs and kind (RendererModule): its value is made from their values. */
    private GraphFactory graph;

    /**
     * Stores each source as given; nothing is read from them until create runs.
     */
    public ComponentFactory(
            EventBusProvider contextProvider,
            SignalProvider versionProvider, Provider loaderProvider, Provider cacheProvider, Provider executorProvider, Provider configProvider, Provider consentProvider, Provider reporterProvider, Provider networkProvider, TokenModule tokenProvider, Provider queueProvider, ClientModule clientProvider, Provider trackerProvider, Provider errorProvider, Provider stateProvider) {
        this.contextProvider = contextProvider;
        this.versionProvider = versionProvider;
        this.loaderProvider = loaderProvider;
        this.cacheProvider = cacheProvider;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
        this.consentProvider = consentProvider;
        this.reporterProvider = reporterProvider;
        this.networkProvider = networkProvider;
        this.tokenProvider = tokenProvider;
        this.queueProvider = queueProvider;
        this.clientProvider = clientProvider;
        this.trackerProvider = trackerProvider;
        this.errorProvider = errorProvider;
        this.stateProvider = stateProvider;
    }

    @Override
    public final Object create() {
        // Arguments follow the AdComponent constructor order. The token source's token is wrapped
        // in a new TokenHolder, and a null from the client source makes requireNonNull throw
        // NullPointerException before the component is built.
        return new AdComponent(
                (Context) contextProvider.getContext(),
                (VersionInfoParcel) versionProvider.getVersionInfo(),
                (AdLoader) loaderProvider.get(),
                (CacheStore) cacheProvider.get(),
                (TaskExecutor) executorProvider.get(),
                (ConfigStore) configProvider.get(),
                (ConsentManager) consentProvider.get(),
                (EventReporter) reporterProvider.get(),
                (NetworkClient) networkProvider.get(),
                new TokenHolder(tokenProvider.source.token),
                (RequestQueue) queueProvider.get(),
                java.util.Objects.requireNonNull(clientProvider.clientSource.get()),
                (SessionTracker) trackerProvider.get(),
                (ErrorReporter) errorProvider.get(),
                (StateStore) stateProvider.get()
        );
    }

    /** The shape of the request graphs: providers and, last, the kind. */
    public ComponentFactory(Object... inputs) {
        // This sets every provider field to null, so the instance answers get through graph and
        // get never calls create.
        this(null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
        this.graph = new GraphFactory(inputs);
    }

    @Override
    public Object get() {
        // graph is null only for instances from the fifteen-argument constructor, and those build
        // a new component on each get.
        return graph == null ? create() : new GraphNode("ComponentFactory", graph.kind, graph.values());
    }
}
