package unnamed

/** Asks its delegate once, on the first get, and hands that value on from then on. */
open class PlainMemoizer(private val delegate: ValueSupplier) : ValueSupplier {
    @Volatile
    private var computed = false
    private var value: Any? = null

    override fun get(): Any? {
        if (!computed) {
            synchronized(this) {
                if (!computed) {
                    value = delegate.get()
                    computed = true
                }
            }
        }
        return value
    }
}
