package unnamed;

/** A named marker object that a successful try-resume hands back; compared by identity. */
public final class ResumeToken {
    public final String name;
    public final int kind;

    public ResumeToken(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public String toString() {
        return "<" + name + ">";
    }
}
