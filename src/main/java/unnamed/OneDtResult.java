package unnamed;

/** A OneDT id and the seconds until it is refreshed; ("", -1) when there is none. */
public final class OneDtResult {
    public final String value;
    public final long refreshTime;

    public OneDtResult(String value, long refreshTime) {
        this.value = value;
        this.refreshTime = refreshTime;
    }
}
