package unnamed

/**
 * How passing one consent went: the partner's name, whether it applied, and either the service's
 * template id and consent or the granular consent. [defaults] is the mask of the values left out.
 */
class ConsentOutcome(
    @JvmField val name: String,
    @JvmField val applied: Boolean,
    @JvmField val templateId: String?,
    @JvmField val consent: Boolean?,
    @JvmField val granular: GranularConsent?,
    defaults: Int,
)
