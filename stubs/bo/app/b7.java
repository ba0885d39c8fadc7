// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import unnamed.SharedRef;

public class b7 {
    public static String a(SharedRef first, SharedRef second) {
        return "Replacing " + first.element + " with " + second.element;
    }
}
