package unnamed;

/** A schema information source; kind tells which. GENERATED reads the generated messages' own info. */
public final class InfoFactory implements MessageInfoSource {
    public static final InfoFactory GENERATED = new InfoFactory(0);

    public final int kind;

    public InfoFactory(int kind) {
        this.kind = kind;
    }
}
