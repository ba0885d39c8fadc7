package unnamed;

/** An event with a code and bytes, dispatched to a task's output. */
public final class TaskEvent {
    public final TaskOutput output;
    public final byte[] bytes;
    public int code;

    public TaskEvent(TaskOutput output, byte[] bytes) {
        this.output = output;
        this.bytes = bytes;
    }

    public void dispatch() {
        output.receive(code, bytes);
    }
}
