package unnamed;

/** Two invocables run as one task; kind tells how. */
public final class TaskPair {
    public final int kind;
    public final Invocable first;
    public final Invocable second;

    public TaskPair(int kind, Invocable first, Invocable second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
