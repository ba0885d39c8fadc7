package unnamed;

/** One consent prompt session: its scope and the channel that its UI actions are dispatched on. */
public final class PromptSession {
    public final PromptScope scope;
    public final ConsentEventChannel dispatcher;

    public PromptSession(PromptScope scope, ConsentEventChannel dispatcher) {
        this.scope = scope;
        this.dispatcher = dispatcher;
    }
}
