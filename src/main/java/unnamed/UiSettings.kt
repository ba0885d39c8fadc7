package unnamed

/** The app's UI settings of the consent banner: the appearance it customises (null keeps the default). */
class UiSettings(@JvmField val appearance: Appearance?)
