package unnamed;

/** Resolves an ad request into its result. */
public interface RequestResolver {
    ResolveResult resolve(ResolveRequest request);
}
