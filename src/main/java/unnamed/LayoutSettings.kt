package unnamed

/** The settings that a layout callback is handed. */
class LayoutSettings
