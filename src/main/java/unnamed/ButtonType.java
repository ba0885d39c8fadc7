package unnamed;

/** The consent banner's buttons, in the order that the first layer handles them. */
public enum ButtonType {
    ACCEPT_ALL,
    SAVE_SETTINGS,
    DENY_ALL,
    CLOSE,
    OK
}
