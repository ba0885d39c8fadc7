// Stand-in for a Braze SDK internal: a configuration key store (the keys it has read).
package bo.app;

public class o3 {
    public final java.util.Map<String, Object> values = new java.util.HashMap<>();
}
