package unnamed;

/** Where a popup banner sits. */
public enum DialogPosition {
    BOTTOM, CENTER
}
