package unnamed;

/** The state of a component, kept for its owner. */
public class StateStore {

    public final Object owner;

    public StateStore(Object owner) {
        this.owner = owner;
    }
}
