// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

import android.view.View;

public class d0 {
    public static String a(String id, View view) {
        return "Card " + id + " bound to view " + view.getId();
    }

    public static String a(a0 card, String action) {
        return "Card " + card.id + ": " + action;
    }
}
