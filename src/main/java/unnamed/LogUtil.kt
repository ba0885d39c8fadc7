package unnamed

/** Failures of the byte readers. */
object LogUtil {
    @JvmStatic
    fun fail(message: String): Nothing = throw RuntimeException(message)

    @JvmStatic
    fun failIndex(index: String): Nothing = throw IndexOutOfBoundsException(index)
}
