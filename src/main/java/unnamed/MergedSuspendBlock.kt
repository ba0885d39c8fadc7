package unnamed

/** A suspend block of one value: invoke(value, continuation). Kind 0 hands a received response on unchanged. */
open class MergedSuspendBlock(@JvmField val arity: Int, @JvmField val completion: Any?, @JvmField val kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(value: Any?, continuation: Any?): Any? = value
}
