package unnamed

/** How passing consent to one partner went. */
class PartnerOutcome(@JvmField val name: String, @JvmField val applied: Boolean)
