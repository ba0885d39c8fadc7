package unnamed

/** A mediation partner that takes the user's consent for its service. */
interface MediationTarget {
    /** The purpose whose granular signal this partner takes, or null. */
    fun purposeId(): Int?

    fun applyGranular(consent: GranularConsent): Boolean

    fun displayName(): String

    fun applyConsent(consent: Boolean, regulation: Any?): Boolean
}
