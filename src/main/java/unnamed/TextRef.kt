package unnamed

/** A text that a reader fills in: null until something is read. */
class TextRef {
    @JvmField
    var value: String? = null
}
