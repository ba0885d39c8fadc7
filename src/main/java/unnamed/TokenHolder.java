package unnamed;

/** The request token of an ad component. */
public final class TokenHolder {

    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
