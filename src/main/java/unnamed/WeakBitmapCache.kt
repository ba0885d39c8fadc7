package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache
import java.lang.ref.WeakReference

/** The weak level of a bitmap memory cache: bitmaps held by weak references, with their sizes. */
class WeakBitmapCache {
    class Entry(bitmap: Bitmap, @JvmField val extras: Map<String, Any>, @JvmField val size: Int) {
        @JvmField
        val bitmap = WeakReference(bitmap)
    }

    private val entries = HashMap<MemoryCache.Key, Entry>()

    @Synchronized
    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>, size: Int) {
        entries[key] = Entry(bitmap, extras, size)
    }
}
