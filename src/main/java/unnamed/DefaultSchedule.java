package unnamed;

/** The default upload schedule of transport events. */
public enum DefaultSchedule {
    INSTANCE
}
