package unnamed;

/** Registered protocol-buffer extensions; EMPTY holds none. */
public final class ExtensionTable {
    public static final ExtensionTable EMPTY = new ExtensionTable();
}
