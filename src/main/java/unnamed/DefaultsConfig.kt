package unnamed

/** Settings of the default-headers plug-in: headers that each request gets unless it sets them. */
class DefaultsConfig {
    @JvmField val headers = linkedMapOf<String, String>()
}
