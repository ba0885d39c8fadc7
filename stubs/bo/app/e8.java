// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import java.util.Set;

public class e8 {
    public static String a(Class<Object> type, Set<String> keys) {
        return type.getSimpleName() + " keys " + keys;
    }
}
