package unnamed

/**
 * Returns the shared LongPair.ZERO when both halves are zero, otherwise a new pair.
 */
object LongPairFactory {

    /**
     * Creates LongPair from [hi] and [lo] longs.
     */
    fun of(hi: Long, lo: Long): LongPair = if (hi == 0L && lo == 0L) LongPair.ZERO else LongPair(hi, lo)

}
