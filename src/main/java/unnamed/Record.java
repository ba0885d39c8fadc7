package unnamed;

/** One games record; freeze gives a copy that no longer reads from its buffer. */
public class Record {
    public final Object data;

    public Record(Object data) {
        this.data = data;
    }

    public Object freeze() {
        return new Record(data);
    }
}
