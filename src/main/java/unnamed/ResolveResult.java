package unnamed;

/** What a resolve gave: the request and the value found for it. */
public final class ResolveResult {
    public final ResolveRequest request;
    public final Object value;

    public ResolveResult(ResolveRequest request, Object value) {
        this.request = request;
        this.value = value;
    }
}
