// Stand-in for a Braze SDK internal: the log line for a value that has the wrong type.
package bo.app;

public class g8 {
    public static String a(g8 owner, Class<?> expected, Object value) {
        return "Expected " + expected.getName() + " but got " + value;
    }
}
