package unnamed;

/** One entry of an ItemList. */
public interface Item {
}
