package unnamed

import android.graphics.Bitmap
import coil.memory.MemoryCache

/** The strong level of a bitmap memory cache. */
interface StrongBitmapCache {
    fun get(key: MemoryCache.Key): CacheValue?

    fun set(key: MemoryCache.Key, bitmap: Bitmap, extras: Map<String, Any>)
}
