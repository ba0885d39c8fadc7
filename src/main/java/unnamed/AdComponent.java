/*
 * A plain holder whose constructor stores each of its fifteen arguments in a final field of the
 * same name, so a component's parts never change after it is built and callers read them straight
 * from the fields.
 */
package unnamed;

import android.content.Context;

/**
 * An ad component: the parts that its factory gives it, one per provider of the graph; versionInfo is the
 * ad SDK's version parcel.
 */
public final class AdComponent {

    public final Context context;
    /**
     * Typed Object, so any value is accepted here and readers must cast it themselves.
     */
    public final Object versionInfo;
    public final AdLoader loader;
    public final CacheStore cache;
    public final TaskExecutor executor;
    public final ConfigStore config;
    public final ConsentManager consent;
    public final EventReporter reporter;
    public final NetworkClient network;
    public final TokenHolder token;
    public final RequestQueue queue;
    public final Object client;
    public final SessionTracker tracker;
    public final ErrorReporter errors;
    public final StateStore state;

    /**
     * Arguments are positional and stored as given, with no null checks; a null part stays null in
     * its field.
     */
    public AdComponent(Context context, Object versionInfo, AdLoader loader, CacheStore cache, TaskExecutor executor, ConfigStore config, ConsentManager consent, EventReporter reporter, NetworkClient network, TokenHolder token, RequestQueue queue, Object client, SessionTracker tracker, ErrorReporter errors, StateStore state) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.loader = loader;
        this.cache = cache;
        this.executor = executor;
        this.config = config;
        this.consent = consent;
        this.reporter = reporter;
        this.network = network;
        this.token = token;
        this.queue = queue;
        this.client = client;
        this.tracker = tracker;
        this.errors = errors;
        this.state = state;
    }
}
