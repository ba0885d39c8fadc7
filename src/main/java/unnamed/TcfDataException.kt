package unnamed

/** The TCF data could not be loaded. */
class TcfDataException(message: String, cause: Throwable) : Exception(message, cause)
