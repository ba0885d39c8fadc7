package unnamed

/** The low 32 bits that toLongWithHighBits joins to the high word. */
object Constants {
    @JvmField
    var baseValue: Int = 0
}
