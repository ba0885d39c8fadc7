package unnamed;

/** An OrderedEntrySet element's neighbours; ChainEnd.marker where there is none. */
public final class EntryLinks {
    public final Object previous;
    public final Object next;

    public EntryLinks(Object previous, Object next) {
        this.previous = previous;
        this.next = next;
    }
}
