package unnamed;

import java.lang.ref.Reference;

/** A growable list of references and its size. */
public final class ReferenceList {
    public Reference[] items;
    public int size;
}
