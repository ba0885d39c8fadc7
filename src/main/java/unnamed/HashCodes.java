package unnamed;

/** Steps of a value class's hash: each adds a field's hash to the sum so far and multiplies. */
public final class HashCodes {

    private HashCodes() {
    }

    public static int addBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int addString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
