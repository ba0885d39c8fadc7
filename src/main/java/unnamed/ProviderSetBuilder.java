/*
 * Fills two lists, one for single providers and one for collection providers, then passes both to
 * a ProviderSet.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects the providers of a ProviderSet: add for one element, addAll for a collection. */
public final class ProviderSetBuilder {

    private final List<Provider> providers;
    private final List<Provider> collectionProviders;

    public ProviderSetBuilder(int providers, int collectionProviders) {
        // The counts only size the lists at the start; adding more providers than that still
        // works.
        this.providers = new ArrayList<>(providers);
        this.collectionProviders = new ArrayList<>(collectionProviders);
    }

    public ProviderSetBuilder add(Provider provider) {
        providers.add(provider);
        return this;
    }

    public ProviderSetBuilder addAll(Provider provider) {
        // When ProviderSet reads this provider, a Collection value is merged into the set element
        // by element; any other value is added as one element.
        collectionProviders.add(provider);
        return this;
    }

    public ProviderSet build() {
        return new ProviderSet(providers, collectionProviders);
    }
}
