package unnamed

object FieldReader {
    /** The value of a library object's field that has no public accessor, looked up its class chain. */
    @JvmStatic
    fun read(target: Any, name: String): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            try {
                return type.getDeclaredField(name).apply { isAccessible = true }.get(target)
            } catch (e: NoSuchFieldException) {
                type = type.superclass
            }
        }
        throw NoSuchFieldException(name)
    }
}
