package unnamed

import java.nio.charset.Charset

/** Kind 11 orders charsets by name; kind 12 orders (charset, quality) pairs by quality, highest first. */
class OrderComparator(private val kind: Int) : Comparator<Any?> {
    override fun compare(first: Any?, second: Any?): Int = when (kind) {
        11 -> (first as Charset).name().compareTo((second as Charset).name())
        else -> ((second as Pair<*, *>).second as Float).compareTo((first as Pair<*, *>).second as Float)
    }
}
