package unnamed;

/** A named key for the window insets of one WindowInsetsCompat.Type mask, read from the system. */
public final class SystemInsets {
    public final int type;
    public final String name;

    public SystemInsets(int type, String name) {
        this.type = type;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
