package unnamed

/** A request to show the consent banner with the content given. */
class BannerRequest(@JvmField val content: PromptConfig)
