package unnamed;

import android.view.View;

import java.util.WeakHashMap;

/** The window-insets holders of the app's views, one per view. */
public final class InsetsHolder {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();
}
