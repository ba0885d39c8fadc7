package unnamed;

/** Runs tasks in a given DispatchMode. */
public interface ModeDispatcher {
    void dispatch(DispatchMode mode, Runnable task);
}
