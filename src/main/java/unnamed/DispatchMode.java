package unnamed;

/** How a ModeDispatcher runs a task. */
public enum DispatchMode {
    STANDARD
}
