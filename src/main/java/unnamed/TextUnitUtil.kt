package unnamed

/** Text sizes packed in a Long: the unit type in bits 32-39 and the float value in the low 32 bits. */
object TextUnitUtil {
    @JvmStatic
    fun unitType(packed: Long): Long = packed and 0xFF00000000L

    @JvmStatic
    fun value(packed: Long): Float = java.lang.Float.intBitsToFloat((packed and 0xFFFFFFFFL).toInt())
}
