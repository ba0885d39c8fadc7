package unnamed;

/** A persistent set that keeps insertion order: each element's EntryLinks name its neighbours. */
public final class OrderedEntrySet {
    public static final OrderedEntrySet EMPTY = new OrderedEntrySet(ChainEnd.marker, ChainEnd.marker, EntryMap.EMPTY);

    public final Object first;
    public final Object last;
    public final EntryMap map;

    public OrderedEntrySet(Object first, Object last, EntryMap map) {
        this.first = first;
        this.last = last;
        this.map = map;
    }

    /** A new set with element added last; this set when it already holds it. */
    public OrderedEntrySet add(Object element) {
        if (map.get(element) != null) {
            return this;
        }
        if (map.size == 0) {
            return new OrderedEntrySet(element, element, map.put(element, new EntryLinks(ChainEnd.marker, ChainEnd.marker)));
        }
        EntryLinks tail = (EntryLinks) map.get(last);
        EntryMap updated = map.put(last, new EntryLinks(tail.previous, element))
                .put(element, new EntryLinks(last, ChainEnd.marker));
        return new OrderedEntrySet(first, element, updated);
    }
}
