package unnamed;

/** Asks its sources in order. */
public final class CompositeInfoSource implements InfoSource {
    public InfoSource[] sources;
}
