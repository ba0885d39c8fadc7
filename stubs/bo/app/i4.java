// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import java.util.Set;

import unnamed.SharedRef;

public class i4 {
    public static String a(Set<Object> before, Set<Object> after) {
        return "Changed from " + before + " to " + after;
    }

    public static String a(SharedRef value, i4 owner) {
        return "Value " + value.element;
    }
}
