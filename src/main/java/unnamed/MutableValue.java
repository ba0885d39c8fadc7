package unnamed;

/** An observable-state value that is read and set in place. */
public class MutableValue implements ValueReader {
    private Object value;

    public MutableValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
