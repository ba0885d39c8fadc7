package unnamed;

/** A request for a JavaScript engine session; the future gives the session. */
public final class SessionRequest {
    public final AdFuture sessionFuture = new SettableAdFuture();
}
