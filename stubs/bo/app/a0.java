// Stand-in for a Braze SDK internal: a named content card.
package bo.app;

public class a0 {
    public final String id;

    public a0(String id) {
        this.id = id;
    }
}
