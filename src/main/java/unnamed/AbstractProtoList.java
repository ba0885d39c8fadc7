package unnamed;

import java.util.AbstractList;

/** A repeated field's list that refuses changes once frozen. */
public abstract class AbstractProtoList extends AbstractList implements ProtoList {
    public boolean mutable = true;

    protected final void ensureMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
