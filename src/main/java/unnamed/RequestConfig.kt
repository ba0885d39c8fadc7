package unnamed

/** The URL of one HTTP request and the attributes that its engine reads, such as its capabilities. */
class RequestConfig(@JvmField val url: String, @JvmField val attributes: Map<Any, Any?>) {
    companion object {
        /** The attribute key of the map from capability (a config class) to that capability's config. */
        const val ENGINE_CAPABILITIES = "EngineCapabilities"
    }
}
