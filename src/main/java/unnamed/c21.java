package unnamed;

/** A connection policy; w is the default one. */
public final class c21 {
    public static final c21 w = new c21();
}
