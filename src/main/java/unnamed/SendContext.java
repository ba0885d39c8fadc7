package unnamed;

/** What a batch of pings is sent for; handed on to the sender with each URL. */
public final class SendContext {
}
