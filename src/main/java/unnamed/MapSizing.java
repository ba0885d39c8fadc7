package unnamed;

import java.util.LinkedHashMap;

/** Map capacities that hold the expected entries without a rehash. */
public final class MapSizing {

    private MapSizing() {
    }

    public static <K, V> LinkedHashMap<K, V> newLinkedHashMap(int expectedSize) {
        int capacity = expectedSize < 3 ? expectedSize + 1 : (int) (expectedSize / 0.75f + 1.0f);
        return new LinkedHashMap<>(capacity);
    }
}
