// Stand-in for a Braze SDK internal: a trigger event (its name).
package bo.app;

public class f4 {
    public final String name;

    public f4(String name) {
        this.name = name;
    }
}
