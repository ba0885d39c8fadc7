package unnamed;

/** A wrapper that holds the instance it forwards to. */
public class StubBase {
    public final WrappedInstance instance;

    public StubBase(WrappedInstance instance) {
        this.instance = instance;
    }
}
