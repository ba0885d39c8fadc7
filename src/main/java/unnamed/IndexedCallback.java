package unnamed;

/** A callback that takes primary and secondary calls by index; kind tells which callback it is. */
public abstract class IndexedCallback {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public abstract void dispatchPrimary(int index);

    public abstract void dispatchSecondary(int index);
}
