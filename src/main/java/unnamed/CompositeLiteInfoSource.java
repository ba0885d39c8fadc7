package unnamed;

/** Asks its sources in order. */
public final class CompositeLiteInfoSource implements LiteInfoSource {
    public final LiteInfoSource[] sources;

    public CompositeLiteInfoSource(LiteInfoSource[] sources) {
        this.sources = sources;
    }
}
