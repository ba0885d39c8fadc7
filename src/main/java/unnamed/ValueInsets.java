package unnamed;

/** A named key for window insets that hold given values. */
public final class ValueInsets {
    public final InsetsValues value;
    public final String name;

    public ValueInsets(InsetsValues value, String name) {
        this.value = value;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
