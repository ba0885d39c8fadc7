package unnamed;

/** A preferences store, by its name. */
public final class StoreSpec {
    public final String name;

    public StoreSpec(String name) {
        this.name = name;
    }
}
