/*
 * Compares two ConsentsBufferEntry objects by their long field a, whatever the kind.
 */
package unnamed;

import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;

import java.util.Comparator;

/** Orders buffered consents (kind 3) oldest first. */
public final class EntryComparator implements Comparator<Object> {
    public final int kind;

    public EntryComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // Long.compare avoids the overflow of subtracting longs; a non-entry argument throws
        // ClassCastException.
        return Long.compare(((ConsentsBufferEntry) first).a, ((ConsentsBufferEntry) second).a);
    }
}
