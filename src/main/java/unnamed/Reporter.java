package unnamed;

/** Turns a parameter map into a ping URL and sends it. */
public final class Reporter {
    public final UrlGenerator urlGenerator;
    public final Pinger pinger;

    public Reporter(UrlGenerator urlGenerator, Pinger pinger) {
        this.urlGenerator = urlGenerator;
        this.pinger = pinger;
    }
}
