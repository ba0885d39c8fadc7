package unnamed;

/** A component of an ad graph that lives in a scope. */
public class ScopedComponent {
    public final Object scope;

    public ScopedComponent(Object scope) {
        this.scope = scope;
    }
}
