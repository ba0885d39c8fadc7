package unnamed;

/** A node of a to-string helper's list of values. */
public final class ValueNode {
    public final int kind;
    public final boolean omitNull;
    public Object value;
    public Object next;

    public ValueNode(int kind, boolean omitNull) {
        this.kind = kind;
        this.omitNull = omitNull;
    }
}
