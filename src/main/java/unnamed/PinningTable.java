package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The ids that open snapshots pin, each under the handle that add returned. */
public final class PinningTable {
    private final Map<Integer, Integer> pinned = new HashMap<>();
    private int nextHandle;

    public int add(int id) {
        int handle = nextHandle++;
        pinned.put(handle, id);
        return handle;
    }

    public void remove(int handle) {
        pinned.remove(handle);
    }

}
