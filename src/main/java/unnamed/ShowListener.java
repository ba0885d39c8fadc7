package unnamed;

/** Hears a full-screen ad being shown. */
public interface ShowListener {
}
