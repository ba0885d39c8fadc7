package unnamed;

import java.util.WeakHashMap;

/** Per-view state that the view helpers keep without holding the views. */
public final class ViewRegistry {
    public static final WeakHashMap VIEWS = new WeakHashMap();

    private ViewRegistry() {
    }
}
