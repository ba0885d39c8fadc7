package unnamed;

/** Takes one value: a database to run a task on, or a state to mark. */
public interface AdConsumer {
    void apply(Object value);
}
