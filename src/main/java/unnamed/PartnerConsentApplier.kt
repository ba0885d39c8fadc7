package unnamed

/** Passes consent to the attribution partner (Adjust) and to the partners that it shares data with. */
interface PartnerConsentApplier {
    fun applyAdjust(consent: Boolean): Boolean

    fun applyAdjustGranular(consent: GranularConsent): Boolean

    fun applyPartner(partner: String, consent: Boolean): Boolean
}
