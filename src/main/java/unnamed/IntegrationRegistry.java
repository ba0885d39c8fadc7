package unnamed;

import java.util.List;
import java.util.Map;

/**
 * The integrations by template id and the services integrated by default; the outer registry of
 * ConsentSetupFactory wraps an inner one made from the settings and queue.
 */
public final class IntegrationRegistry {
    public final Map byTemplateId;
    public final List defaults;
    public final IntegrationRegistry inner;
    public final SdkSettings settings;
    public final IntegrationQueue queue;

    public IntegrationRegistry(SdkSettings settings, IntegrationQueue queue) {
        this(null, null, null, settings, queue);
    }

    public IntegrationRegistry(Map byTemplateId, List defaults, IntegrationRegistry inner) {
        this(byTemplateId, defaults, inner, inner.settings, inner.queue);
    }

    private IntegrationRegistry(Map byTemplateId, List defaults, IntegrationRegistry inner, SdkSettings settings, IntegrationQueue queue) {
        this.byTemplateId = byTemplateId;
        this.defaults = defaults;
        this.inner = inner;
        this.settings = settings;
        this.queue = queue;
    }
}
