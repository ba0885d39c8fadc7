package unnamed

/** A drawable outline, as a draw scope takes it. */
interface Path
