package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** A cache of image vectors by key; each entry (ImageVectorEntry) is weakly held. */
public final class ImageVectorCache {
    public final HashMap<Object, WeakReference<ImageVectorEntry>> map = new HashMap<>();
}
