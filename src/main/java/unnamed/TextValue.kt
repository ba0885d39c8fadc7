package unnamed

/** A piece of text. */
class TextValue(@JvmField val text: String)
