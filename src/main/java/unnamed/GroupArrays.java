package unnamed;

import java.util.ArrayList;

/** Reads the five-int group records of a GroupWriter table: key, info, parent, size, data index. */
public final class GroupArrays {
    static final int NODE_BIT = 0x40000000;
    static final int NODE_COUNT_MASK = 0x03FFFFFF;

    public static boolean isNode(int index, int[] groups) {
        return (groups[index * 5 + 1] & NODE_BIT) != 0;
    }

    public static int nodeCount(int index, int[] groups) {
        return groups[index * 5 + 1] & NODE_COUNT_MASK;
    }

    /** The index of the first anchor at or after location; a negative location counts from effectiveSize. */
    public static int anchorSearch(ArrayList<GroupAnchor> anchors, int location, int effectiveSize) {
        int low = 0;
        int high = anchors.size();
        while (low < high) {
            int mid = (low + high) >>> 1;
            int at = anchors.get(mid).location;
            if (at < 0) {
                at += effectiveSize;
            }
            if (at < location) {
                low = mid + 1;
            } else {
                high = mid;
            }
        }
        return low;
    }
}
