package unnamed

object ArgumentErrors {
    @JvmStatic
    fun fail(message: String) {
        throw IllegalArgumentException(message)
    }
}
