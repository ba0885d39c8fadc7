package unnamed;

/** Indexed source of the items that a weighted list wraps. */
public interface ItemSource {
    int size();

    Object itemAt(int index);
}
