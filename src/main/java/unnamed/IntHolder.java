package unnamed;

/** A mutable int that a suspend function shares with its caller. */
public final class IntHolder {
    public int value;
}
