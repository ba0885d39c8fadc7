package unnamed

/** The value provider registered for a saveable source: gives the source's current value. */
class IndexedProviderLambda(@JvmField val source: ProviderSource, @JvmField val index: Int) : () -> Any? {
    override fun invoke(): Any? = source.value
}
