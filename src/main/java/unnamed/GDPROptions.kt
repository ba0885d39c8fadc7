package unnamed

/**
 * Options related to GDPR status.
 *
 * @param displayCmpOnlyToEUUsers if true then CMP is displayed only to EU traffic
 * @param reshowCmpInMonths the interval in months when CMP should be shown again
 */
data class GDPROptions(
    val displayCmpOnlyToEUUsers: Boolean,
    val reshowCmpInMonths: Int?
)
