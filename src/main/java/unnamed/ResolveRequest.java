package unnamed;

/** A request to resolve: the ad unit it is for. */
public final class ResolveRequest {
    public final String adUnitId;

    public ResolveRequest(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
