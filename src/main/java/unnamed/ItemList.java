package unnamed;

/** A list of items read by index. */
public interface ItemList {
    Item get(int index);
}
