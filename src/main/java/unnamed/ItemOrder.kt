package unnamed

/** Orders focus entries (kind 14) in reading order: by top, then left; unplaced entries last. */
class ItemOrder(@JvmField val kind: Int) : Comparator<ActivityEntry> {
    override fun compare(a: ActivityEntry, b: ActivityEntry): Int {
        val first = a.coordinates ?: return if (b.coordinates == null) 0 else 1
        val second = b.coordinates ?: return -1
        return if (first.top != second.top) first.top.compareTo(second.top) else first.left.compareTo(second.left)
    }
}
