package unnamed;

/** An action kept to run later. */
public interface PendingAction {
    void run();
}
