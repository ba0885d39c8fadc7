package unnamed;

import java.util.Set;

/** The account and the scopes that a games sign-in granted. */
public final class ScopesResult {
    public final String accountName;
    public final Set scopes;

    public ScopesResult(String accountName, Set scopes) {
        this.accountName = accountName;
        this.scopes = scopes;
    }
}
