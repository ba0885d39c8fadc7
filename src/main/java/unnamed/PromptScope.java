package unnamed;

/** The scope that a consent prompt runs in, holding its services. */
public final class PromptScope {
    public final PromptServices services;

    public PromptScope(PromptServices services) {
        this.services = services;
    }
}
