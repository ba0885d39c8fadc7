package unnamed;

import java.util.Comparator;

/** Orders hash entries by descending value, so a queue's head is its largest hash. */
public final class HashComparator implements Comparator<HashEntry> {
    public final int kind;

    public HashComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(HashEntry a, HashEntry b) {
        return Long.compare(b.value, a.value);
    }
}
