package unnamed

import android.content.Context
import android.content.SharedPreferences

/** One open editor per preferences file, so that the removals of a file are committed together. */
class PrefsBatch(@JvmField val context: Context) {
    @JvmField
    val editors = HashMap<String, SharedPreferences.Editor>()
}
