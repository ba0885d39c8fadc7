package unnamed;

/** A Firebase installation's id and auth token; either is "" when it could not be fetched. */
public final class InstallationIdentity {
    public final String fid;
    public final String authToken;

    public InstallationIdentity(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
