/*
 * Wraps an optional string key as Google Play services API options, with value equality: two
 * instances with equal keys, including two null keys, are equal and hash alike.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

public final class OptionalApiKey implements Api.ApiOptions.Optional {
    public final String key;

    public OptionalApiKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OptionalApiKey)) {
            return false;
        }
        return Objects.equal(this.key, ((OptionalApiKey) obj).key);
    }

    @Override
    public final int hashCode() {
        // The hash combines the constant 9 with the key, which stays consistent with equals
        // because equals compares only the key.
        return Objects.hashCode(Integer.valueOf(9), this.key);
    }
}
