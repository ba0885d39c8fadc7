package unnamed;

import java.util.Comparator;

/** Orders tracked nodes by depth, then by identity, so that distinct nodes never compare equal. */
public final class TaggedComparator implements Comparator<Object> {
    public final int kind;

    public TaggedComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        TrackedNode one = (TrackedNode) first;
        TrackedNode other = (TrackedNode) second;
        int byDepth = Integer.compare(one.getDepth(), other.getDepth());
        if (byDepth != 0) {
            return byDepth;
        }
        return Integer.compare(System.identityHashCode(one), System.identityHashCode(other));
    }
}
