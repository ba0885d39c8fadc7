package unnamed;

import android.view.View;

import androidx.core.app.SharedElementCallback;
import androidx.fragment.app.Fragment;

import java.lang.reflect.Method;
import java.util.Collections;

/**
 * Ends a shared-element transition between two fragments: the entering fragment's enter callback
 * is told, or on a pop the leaving fragment's, as the fragment library does. The library keeps
 * that callback behind a package-private getter, so it is read by reflection.
 */
public final class FragmentStateUtil {
    private FragmentStateUtil() {
    }

    public static void apply(Fragment inFragment, Fragment outFragment, boolean isPop) {
        SharedElementCallback callback = enterCallback(isPop ? outFragment : inFragment);
        if (callback != null) {
            callback.onSharedElementEnd(Collections.<String>emptyList(), Collections.<View>emptyList(), null);
        }
    }

    private static SharedElementCallback enterCallback(Fragment fragment) {
        try {
            Method getter = Fragment.class.getDeclaredMethod("getEnterTransitionCallback");
            getter.setAccessible(true);
            return (SharedElementCallback) getter.invoke(fragment);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
