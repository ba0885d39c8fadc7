package unnamed;

/** A growable array read directly: the first size slots of content are in use. */
public class ObjectVector {
    public Object[] content = new Object[16];
    public int size;
}
