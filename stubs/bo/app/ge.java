// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import java.util.Set;

public class ge {
    public static String a(String name, Set<Object> values) {
        return name + ": " + values;
    }
}
