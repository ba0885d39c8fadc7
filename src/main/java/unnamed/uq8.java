package unnamed;

/** A wrapper that holds the instance it forwards to. */
public class uq8 {
    public final WrappedInstance instance;

    public uq8(WrappedInstance instance) {
        this.instance = instance;
    }
}
