package unnamed;

/** What the header packets of an Ogg stream set up: the track's format and its seeker. */
public final class HeaderSetup {
    public Object format;
    public Object seeker;
}
