package unnamed;

/** An item with the weight that the list gives it. */
public final class WeightedItem implements Item {
    public final float weight;
    public final Object item;

    public WeightedItem(float weight, Object item) {
        this.weight = weight;
        this.item = item;
    }
}
