package unnamed;

/** Holds the component that owns a forwarder, such as the player whose events it passes on. */
public final class ComponentHolder {
    public final Object owner;

    public ComponentHolder(Object owner) {
        this.owner = owner;
    }
}
