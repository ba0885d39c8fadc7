package unnamed;

import java.util.List;

/** A position in a list. */
public final class ListCursor {
    public final List list;
    public final int index;

    public ListCursor(List list, int index) {
        this.list = list;
        this.index = index;
    }
}
