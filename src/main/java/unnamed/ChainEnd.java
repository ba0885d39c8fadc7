package unnamed;

/** Stands for a missing neighbour in an OrderedEntrySet's links. */
public final class ChainEnd {
    public static final Object marker = new ChainEnd();

    private ChainEnd() {
    }
}
