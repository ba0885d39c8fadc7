package unnamed;

/** A box of a media container: its type id, and the kind of box (0 for a leaf). */
public abstract class BaseBox {
    public final int type;
    public final int kind;

    public BaseBox(int type, int kind) {
        this.type = type;
        this.kind = kind;
    }
}
