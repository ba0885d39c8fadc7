// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import java.util.List;

public class g0 {
    public static String a(g0 owner, List<Object> items) {
        return "Got " + items.size() + " items";
    }
}
