package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects items, then builds an unchangeable list of them.
 */
public class ListBuilder {
    public final List<Object> items = new ArrayList<>();

    public BuiltList build() {
        return new BuiltList(items);
    }
}
