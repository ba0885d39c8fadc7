package unnamed;

/** Takes each element of a set in turn. */
public interface ElementConsumer {
    void consume(Object element);
}
