/*
 * Pairs a weakly referenced bitmap, which garbage collection can clear, with an int key, its
 * extras and its size, all fixed at construction.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.Map;

/** A weakly held cached bitmap with its extras and size. */
public final class WeakCacheEntry {
    public final int identityHashCode;
    public final WeakReference<Bitmap> bitmap;
    public final Map extras;
    public final int size;

    public WeakCacheEntry(int identityHashCode, WeakReference<Bitmap> bitmap, Map extras, int size) {
        this.identityHashCode = identityHashCode;
        this.bitmap = bitmap;
        this.extras = extras;
        this.size = size;
    }
}
