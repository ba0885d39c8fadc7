package unnamed;

import java.util.List;

/** A repeated field's list; copyWithCapacity gives a mutable copy. */
public interface ProtoList extends List {
    ProtoList copyWithCapacity(int capacity);
}
