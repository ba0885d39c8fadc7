package unnamed;

/** A ping recorded instead of sent: the ad unit, its type, the URL and when. */
public final class PingEvent {
    public final String adUnitId;
    public final int type;
    public final String url;
    public final long timeMillis;

    public PingEvent(String adUnitId, int type, String url, long timeMillis) {
        this.adUnitId = adUnitId;
        this.type = type;
        this.url = url;
        this.timeMillis = timeMillis;
    }
}
