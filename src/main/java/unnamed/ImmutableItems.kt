package unnamed

import com.google.common.collect.ImmutableList

object ImmutableItems {
    @JvmField
    val emptyIterator: Iterator<Any> = ImmutableList.of<Any>().iterator()

    /** The first size items as an immutable list. */
    @JvmStatic
    fun asList(size: Int, items: Array<Any?>): ImmutableSeq = ImmutableList.copyOf(items.copyOf(size).map { it!! })
}
