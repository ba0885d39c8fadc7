package unnamed

/** Told when the banner's container is on screen. */
fun interface BannerListener {
    fun onShown(container: PromptContainer)
}
