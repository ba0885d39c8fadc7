package unnamed

/** A parsed URL: its full text and its protocol (whose name, e.g. "https", starts the text). */
class UrlInfo(@JvmField val urlString: String, @JvmField val protocol: UrlProtocol)

class UrlProtocol(@JvmField val name: String)
