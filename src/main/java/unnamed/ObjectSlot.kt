package unnamed

/** A slot holding one object. */
class ObjectSlot {
    @JvmField
    var item: Any? = null
}
