package unnamed;

/** Receives the events that a finished task dispatches. */
public interface TaskOutput {
    void receive(int code, byte[] bytes);
}
