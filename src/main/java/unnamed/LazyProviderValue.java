/*
 * Fetches a Firebase provider's value once and then returns the stored result.
 */
package unnamed;

import com.google.firebase.inject.Provider;

/** A provider's value, got on first use. */
public final class LazyProviderValue {
    public final Provider provider;
    private Object value;
    private boolean got;

    public LazyProviderValue(Provider provider) {
        this.provider = provider;
    }

    public synchronized Object get() {
        // The got flag, not a null check, marks the first call, so a null result is kept too.
        if (!got) {
            value = provider.get();
            got = true;
        }
        return value;
    }
}
