package unnamed;

/** The graph module that holds the token source of an ad component. */
public final class TokenModule {

    public final TokenHolder source;

    public TokenModule(TokenHolder source) {
        this.source = source;
    }
}
