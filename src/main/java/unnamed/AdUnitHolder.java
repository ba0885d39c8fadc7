package unnamed;

/** The ad unit that a request belongs to. */
public final class AdUnitHolder {
    public final String adUnitId;

    public AdUnitHolder(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
