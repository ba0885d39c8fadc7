/*
 * Resolves the hidden method once, when the class loads, and makes it accessible so callers reuse
 * one Method.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import java.lang.reflect.Method;

/** View's hidden computeFitSystemWindows, or null where it can't be reached. */
public final class ViewReflection {
    public static final Method computeFitSystemWindows = find();

    private static Method find() {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            return method;
        } catch (Exception e) {
            return null;
        }
    }
}
