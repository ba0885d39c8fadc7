package unnamed

/** The consent options in force: the regulation that the consents are given under. */
class ConsentOptions(@JvmField val regulation: Any?)
