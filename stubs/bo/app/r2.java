// Stand-in for a Braze SDK internal trigger manager: the log lines for a message or event it matched.
package bo.app;

import com.braze.models.inappmessage.IInAppMessage;

public class r2 {
    public static String a(r2 manager, IInAppMessage message, String triggerId) {
        return "Trigger " + triggerId + " shows in-app message: " + message.getMessage();
    }

    public static String a(r2 manager, f4 event, String triggerId) {
        return "Trigger " + triggerId + " matched event " + event.name;
    }
}
