package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A table of groups, five ints each (key, info bits and node count, parent, size with descendants,
 * first slot index), and their slots, with a cursor for writing. The free room of both arrays is
 * kept at their ends, so group index and address are one and no gap ever needs moving.
 */
public final class GroupWriter {
    public int[] groups;
    public Object[] slots;
    public final ArrayList<GroupAnchor> anchors = new ArrayList<>();
    public int currentGroup;
    public int currentSlot;
    public int parent = -1;
    public int nodeCount;
    public int slotsGapOwner;
    private int groupCount;
    private int slotCount;

    public GroupWriter(int[] groups, Object[] slots) {
        this.groups = groups;
        this.slots = slots;
        this.groupCount = groups.length / 5;
        this.slotCount = slots.length;
        this.slotsGapOwner = groupCount;
    }

    public int getGroupGapStart() {
        return groupCount;
    }

    public int getSlotsGapStart() {
        return slotCount;
    }

    public int getSlotsGapLen() {
        return slots.length - slotCount;
    }

    public int effectiveSize() {
        return groupCount;
    }

    public int groupIndexToAddress(int index) {
        return index;
    }

    public int groupSize(int index) {
        return groups[index * 5 + 3];
    }

    public int parentOf(int index, int[] table) {
        return table[index * 5 + 2];
    }

    /** The first slot of the group at address; past the last group, the end of the slots. */
    public int dataIndex(int address, int[] table) {
        if (table == groups && address >= groupCount) {
            return slotCount;
        }
        return table[address * 5 + 4];
    }

    /** The gap always stands at the end of the groups. */
    public void moveGroupGapTo(int index) {
    }

    /** The gap always stands at the end of the slots. */
    public void moveSlotGapTo(int index, int group) {
    }

    /** Opens room for count empty groups at currentGroup, inside the current parent. */
    public void insertGroups(int count) {
        if ((groupCount + count) * 5 > groups.length) {
            groups = Arrays.copyOf(groups, Math.max((groupCount + count) * 5, groups.length * 2));
        }
        int at = currentGroup;
        System.arraycopy(groups, at * 5, groups, (at + count) * 5, (groupCount - at) * 5);
        Arrays.fill(groups, at * 5, (at + count) * 5, 0);
        groupCount += count;
        for (int index = at + count; index < groupCount; index++) {
            if (groups[index * 5 + 2] >= at) {
                groups[index * 5 + 2] += count;
            }
        }
        for (GroupAnchor anchor : anchors) {
            if (anchor.location >= at) {
                anchor.location += count;
            }
        }
        for (int group = parent; group >= 0; group = groups[group * 5 + 2]) {
            groups[group * 5 + 3] += count;
        }
        slotsGapOwner = groupCount;
    }

    /** Opens room for count empty slots at currentSlot; the groups after group keep theirs. */
    public void insertSlots(int count, int group) {
        if (slotCount + count > slots.length) {
            slots = Arrays.copyOf(slots, Math.max(slotCount + count, slots.length * 2));
        }
        int at = currentSlot;
        System.arraycopy(slots, at, slots, at + count, slotCount - at);
        Arrays.fill(slots, at, at + count, null);
        slotCount += count;
        for (int index = group + 1; index < groupCount; index++) {
            if (groups[index * 5 + 4] >= at) {
                groups[index * 5 + 4] += count;
            }
        }
    }

    /** Enters the group at currentGroup. */
    public void startGroup() {
        parent = currentGroup;
        currentSlot = dataIndex(currentGroup, groups);
        currentGroup++;
    }

    public void advanceBy(int count) {
        currentGroup += count;
        currentSlot = dataIndex(currentGroup, groups);
    }

    /** Moves to the end of the current parent. */
    public void skipToGroupEnd() {
        currentGroup = parent >= 0 ? parent + groupSize(parent) : groupCount;
        currentSlot = dataIndex(currentGroup, groups);
    }

    /** Leaves the current parent. */
    public void endGroup() {
        int ended = parent;
        currentGroup = ended + groupSize(ended);
        currentSlot = dataIndex(currentGroup, groups);
        parent = groups[ended * 5 + 2];
    }

    /** Removes the group at currentGroup with its descendants and slots; true when anchors went with it. */
    public boolean removeGroup() {
        int start = currentGroup;
        int size = groupSize(start);
        int slotStart = dataIndex(start, groups);
        int slotEnd = dataIndex(start + size, groups);
        boolean anchorsRemoved = removeGroups(start, size);
        removeSlots(slotStart, slotEnd - slotStart, start - 1);
        return anchorsRemoved;
    }

    /** Removes count groups from start (a group and its descendants); true when anchors went with them. */
    public boolean removeGroups(int start, int count) {
        if (count <= 0) {
            return false;
        }
        boolean anchorsRemoved = false;
        for (int index = anchors.size() - 1; index >= 0; index--) {
            GroupAnchor anchor = anchors.get(index);
            if (anchor.location >= start + count) {
                anchor.location -= count;
            } else if (anchor.location >= start) {
                anchors.remove(index);
                anchorsRemoved = true;
            }
        }
        for (int group = groups[start * 5 + 2]; group >= 0; group = groups[group * 5 + 2]) {
            groups[group * 5 + 3] -= count;
        }
        System.arraycopy(groups, (start + count) * 5, groups, start * 5, (groupCount - start - count) * 5);
        groupCount -= count;
        Arrays.fill(groups, groupCount * 5, (groupCount + count) * 5, 0);
        for (int index = start; index < groupCount; index++) {
            if (groups[index * 5 + 2] >= start + count) {
                groups[index * 5 + 2] -= count;
            }
        }
        if (currentGroup >= start + count) {
            currentGroup -= count;
        }
        if (parent >= start + count) {
            parent -= count;
        }
        slotsGapOwner = groupCount;
        return anchorsRemoved;
    }

    /** Removes count slots from start; the groups after group move their first slot back. */
    public void removeSlots(int start, int count, int group) {
        if (count <= 0) {
            return;
        }
        System.arraycopy(slots, start + count, slots, start, slotCount - start - count);
        slotCount -= count;
        Arrays.fill(slots, slotCount, slotCount + count, null);
        for (int index = group + 1; index < groupCount; index++) {
            if (groups[index * 5 + 4] >= start + count) {
                groups[index * 5 + 4] -= count;
            }
        }
        if (currentSlot >= start + count) {
            currentSlot -= count;
        }
    }

    /** Marks group and its ancestors as holding a marked group. */
    public void updateContainsMark(int group) {
        for (int index = group; index >= 0; index = groups[index * 5 + 2]) {
            groups[index * 5 + 1] |= 0x04000000;
        }
    }
}
