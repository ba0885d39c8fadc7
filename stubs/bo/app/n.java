// Stand-in for a Braze SDK internal: the log line for a list of changes and the keys it leaves.
package bo.app;

import java.util.List;
import java.util.Set;

public final class n {
    private n() {
    }

    public static String a(List<?> added, List<?> removed, Set<?> kept) {
        return "Added " + added + ", removed " + removed + ", kept " + kept;
    }
}
