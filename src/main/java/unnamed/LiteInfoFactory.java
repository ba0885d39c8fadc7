package unnamed;

/** A lite schema information source; kind tells which. */
public final class LiteInfoFactory implements LiteInfoSource {
    public final int kind;

    public LiteInfoFactory(int kind) {
        this.kind = kind;
    }
}
