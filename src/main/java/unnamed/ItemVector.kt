package unnamed

/** A growable array whose first size slots of content hold the items. */
class ItemVector<T> {
    @JvmField
    var content: Array<Any?> = arrayOfNulls(16)

    @JvmField
    var size = 0

    fun add(item: T) {
        if (size == content.size) content = content.copyOf(size * 2)
        content[size++] = item
    }

    @Suppress("UNCHECKED_CAST")
    fun sortWith(comparator: Comparator<in T>) {
        java.util.Arrays.sort(content as Array<T>, 0, size, comparator)
    }
}
