package unnamed;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/** A cache of image vectors by key; each entry (mt1) is weakly held. */
public final class ImageVectorCache {
    public final HashMap<Object, WeakReference<mt1>> a = new HashMap<>();
}
