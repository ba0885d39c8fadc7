package unnamed

/** A failed parse: its kind, the message and the input that failed. */
class ParseFailure(@JvmField val kind: Int, @JvmField val message: String, @JvmField val input: String)
