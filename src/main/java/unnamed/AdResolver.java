package unnamed;

/** Resolves an ad request into its result. */
public interface AdResolver {
    ResolveResult resolve(ResolveRequest request);
}
