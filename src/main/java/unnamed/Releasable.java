package unnamed;

/** Holds something that can be handed back. */
public interface Releasable {
}
