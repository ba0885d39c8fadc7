package unnamed;

/** The layer of the consent banner that a decision was made in. */
public enum ConsentLayer {
    FIRST_LAYER,
    SECOND_LAYER
}
