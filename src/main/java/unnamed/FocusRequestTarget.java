package unnamed;

/** A focus requester: the focus nodes that it is attached to. */
public final class FocusRequestTarget {
    public final ObjectVector focusNodes = new ObjectVector();
}
