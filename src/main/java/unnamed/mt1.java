package unnamed;

/** A cached image vector with the configuration changes that invalidate it (b). */
public final class mt1 {
    public final Object a;
    public final int b;

    public mt1(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
