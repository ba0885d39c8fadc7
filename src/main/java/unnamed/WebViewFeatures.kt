package unnamed

/** WebView features that the installed WebView may support. */
enum class WebViewFeatures(private val featureName: String) {
    WEB_MESSAGE_LISTENER("WEB_MESSAGE_LISTENER"),
    WEB_MESSAGE_ARRAY_BUFFER("WEB_MESSAGE_ARRAY_BUFFER");

    fun isSupported(): Boolean = featureName in providerFeatures

    companion object {
        /** The features that the WebView provider reports; none where no support library provider is installed. */
        @JvmField
        var providerFeatures: Set<String> = emptySet()
    }
}
