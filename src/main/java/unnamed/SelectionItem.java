package unnamed;

/** An item that the user selected in a list, by its id. */
public final class SelectionItem {
    public final String id;

    public SelectionItem(String id) {
        this.id = id;
    }
}
