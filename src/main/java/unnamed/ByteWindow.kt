package unnamed

/** A window of size bytes of data that starts at offset. */
class ByteWindow(@JvmField val data: ByteArray, @JvmField val offset: Int, private val length: Int) {
    fun size(): Int = length
}
