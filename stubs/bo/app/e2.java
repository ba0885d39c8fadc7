// Stand-in for a Braze SDK internal: the log line it builds from its values.
package bo.app;

public class e2 {
    public static String a(e2 owner, String name) {
        return "Event " + name;
    }
}
