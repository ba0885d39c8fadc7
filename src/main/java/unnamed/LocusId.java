/*
 * Wraps a non-empty identifier, with equality and hashing based on the id string.
 */
package unnamed;

import android.os.Build;
import android.text.TextUtils;

public final class LocusId {
    public final String id;

    public LocusId(String id) {
        // Null or empty ids are rejected; throw null follows StateErrors.fail, so construction never
        // completes.
        if (TextUtils.isEmpty(id)) {
            StateErrors.fail("id cannot be empty");
            throw null;
        }
        this.id = id;
        // On API 29 and later the id is also passed to rg.a; on older versions only the string is
        // kept.
        if (Build.VERSION.SDK_INT >= 29) {
            rg.a(id);
        }
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj == null) {
                return false;
            }
            // Only the exact class matches, not subclasses, which keeps equals symmetric.
            if (LocusId.class == obj.getClass()) {
                String str = ((LocusId) obj).id;
                return id == null ? str == null : id.equals(str);
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, an id whose hashCode is 1 gives 32.
        return 31 + (id == null ? 0 : id.hashCode());
    }

    /**
     * Reports only the id's length, so "abc" prints LocusIdCompat[3_chars].
     */
    public String toString() {
        int length = id.length();
        StringBuilder sb = new StringBuilder(36);
        sb.append("LocusIdCompat[");
        sb.append(length);
        sb.append("_chars]");
        return sb.toString();
    }

}
