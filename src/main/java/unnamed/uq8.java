package unnamed;

/** A wrapper that holds the instance it forwards to. */
public class uq8 {
    public final cr8 instance;

    public uq8(cr8 instance) {
        this.instance = instance;
    }
}
