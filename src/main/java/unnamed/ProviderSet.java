package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A provider of a set (dagger's SetFactory): the value of each single provider, and every element of
 * each collection provider's value, in the order added.
 */
public final class ProviderSet implements Factory {

    public final List<Provider> providers;
    public final List<Provider> collectionProviders;

    public ProviderSet(List<Provider> providers, List<Provider> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    public static ProviderSetBuilder builder(int providers, int collectionProviders) {
        return new ProviderSetBuilder(providers, collectionProviders);
    }

    @Override
    public Set<Object> get() {
        Set<Object> set = new LinkedHashSet<>();
        for (Provider provider : providers) {
            set.add(provider.get());
        }
        for (Provider provider : collectionProviders) {
            Object value = provider.get();
            if (value instanceof Collection) {
                set.addAll((Collection<?>) value);
            } else {
                set.add(value);
            }
        }
        return set;
    }

}
