/*
 * A static map whose keys are held weakly and dropped once collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class ViewCompatHelper {
    public static final WeakHashMap viewMap = new WeakHashMap();
}
