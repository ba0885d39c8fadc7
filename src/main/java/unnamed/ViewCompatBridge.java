package unnamed;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** The view helpers that the Compose view interop uses: tags kept per view, and accessibility delegates. */
public final class ViewCompatBridge {
    public static final WeakHashMap<View, Object> viewTags = new WeakHashMap<>();

    private ViewCompatBridge() {
    }

    public static void setAccessibilityDelegate(View view, AccessibilityDelegateCompat delegate) {
        ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
