package unnamed;

/** A wrapper that holds the instance it forwards to. */
public class StubBase {
    public final cr8 instance;

    public StubBase(cr8 instance) {
        this.instance = instance;
    }
}
