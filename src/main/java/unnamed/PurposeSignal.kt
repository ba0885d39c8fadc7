package unnamed

/** One purpose's granular signal: the purpose ids that the user granted. */
class PurposeSignal(@JvmField val granted: Set<Int>)
