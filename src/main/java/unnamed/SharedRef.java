package unnamed;

/** A shared box around one value, read and replaced in place. */
public class SharedRef {
    public Object element;
}
