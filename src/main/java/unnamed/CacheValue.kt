package unnamed

import android.graphics.Bitmap

/** A cached bitmap with its extras. */
class CacheValue(@JvmField val bitmap: Bitmap, @JvmField val extras: Map<String, Any>)
