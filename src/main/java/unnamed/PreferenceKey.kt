package unnamed

/** One key in one SharedPreferences file. */
class PreferenceKey(@JvmField val fileName: String, @JvmField val keyName: String, @JvmField val multiProcess: Boolean)
