package unnamed;

/** Asks its sources in order. */
public final class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] sources;
}
