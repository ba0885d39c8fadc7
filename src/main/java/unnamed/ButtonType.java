package unnamed;

/** The role of a consent-banner button; the first layer acts on its ordinal. */
public enum ButtonType {
    ACCEPT_ALL,
    SAVE_SELECTION,
    SAVE_PARTIAL,
    CLOSE,
    CONDITIONAL
}
