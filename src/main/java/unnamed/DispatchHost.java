package unnamed;

/** A host that takes configurations: its dispatcher runs the tasks that install them. */
public class DispatchHost {
    public final ModeDispatcher dispatcher;
    /** The configuration installed last, or null. */
    public volatile BridgeConfig config;

    public DispatchHost(ModeDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
