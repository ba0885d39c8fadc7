package unnamed

/** The consent UI's lazily made dependencies: its storage and its UI settings. */
class UiDependencies(@JvmField val storageProvider: Lazy<*>, @JvmField val settingsProvider: Lazy<*>)
