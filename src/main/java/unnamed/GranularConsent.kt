package unnamed

/** The granular consent that a partner gets: whether the signals apply, and four grants. */
data class GranularConsent(
    val applies: Boolean,
    val adUserData: Boolean,
    val storage: Boolean,
    val measurement: Boolean,
    val personalization: Boolean,
)
