package unnamed

/** The unit types of TextUnitUtil: sp is 4294967296 (1 shl 32), em is 8589934592 (2 shl 32). */
object TextUnitTypes {
    @JvmStatic
    fun equalsType(type: Long, other: Long): Boolean = type == other
}
