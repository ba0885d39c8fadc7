package unnamed

/** The timeout capability of a request; a null timeout is not set. */
class TimeoutConfig(@JvmField val connectTimeoutMillis: Long?)
