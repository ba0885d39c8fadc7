/*
 * Keeps one Firebase inject Provider, set once at construction.
 */
package unnamed;

import com.google.firebase.inject.Provider;

public final class ProviderHolder {
    public final Provider provider;

    public ProviderHolder(Provider provider) {
        this.provider = provider;
    }
}
